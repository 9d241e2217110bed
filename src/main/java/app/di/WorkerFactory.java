/*
 * Builds a WorkManager ListenableWorker of the type chosen by the integer workerId fixed at
 * construction, passing the Context and WorkerParameters straight to that worker's constructor.
 * Each branch reads the AppComponent2 from the ComponentHolder and calls one of its providers. For
 * most workers the result is assigned to a public field after construction, so the caller receives
 * a worker with its dependency already set. Ids 0 to 10 have explicit branches; any other id goes
 * to the default branch.
 */
package app.di;

import repository.CalendarDataRepository;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.calendar.CalendarDataManager;

import com.velrobex.yunocalendar.job.AppSetupWorker;
import com.velrobex.yunocalendar.job.CheckAndDownloadUserProfileWorker;
import com.velrobex.yunocalendar.job.CheckAndUploadAccountSettingsWorker;
import com.velrobex.yunocalendar.job.CheckCalendarDataVersionWorker;
import com.velrobex.yunocalendar.job.CheckReminderWorker;
import com.velrobex.yunocalendar.job.SaveCalendarDataToDbWorker;
import com.velrobex.yunocalendar.job.SubscribePushNotificationGeneralTopicWorker;
import com.velrobex.yunocalendar.job.SubscribePushNotificationReminderTopicWorker;
import com.velrobex.yunocalendar.job.SyncCalendarNotesAndBirthdayWorker;
import com.velrobex.yunocalendar.job.UpdateAdsLoadingParameterWorker;
import com.velrobex.yunocalendar.job.UploadPushNotificationTokenWorker;
import com.velrobex.yunocalendar.job.UploadUserOrderIdWorker;

import androidx.work.ListenableWorker;

public final class WorkerFactory {
    /**
     * Final, so a given factory builds the same worker type on every call to createWorker.
     */
    public final int workerId;
    public final ComponentHolder component;

    public WorkerFactory(ComponentHolder component, int workerId) {
        super();
        this.workerId = workerId;
        this.component = component;
    }

    /**
     * Returns a new worker on each call, and the provider get() call in the chosen branch runs on
     * each call too.
     */
    public final ListenableWorker createWorker(Context context, WorkerParameters workerParams) {
        switch (workerId) {
            case 0: {
                AppComponent2 appComponent = component.appComponent;
                UpdateAdsLoadingParameterWorker worker =
                        new UpdateAdsLoadingParameterWorker(context, workerParams);
                // The dependency is set only after the constructor returns, so the worker's
                // constructor cannot use dataManager; it is available only once createWorker has
                // returned.
                worker.dataManager = appComponent.calendarDataManagerProvider.get();
                return worker;
            }
            case 1: {
                AppComponent2 appComponent = component.appComponent;
                UploadPushNotificationTokenWorker worker =
                        new UploadPushNotificationTokenWorker(context, workerParams);
                appComponent.calendarDataManagerProvider.get();
                return worker;
            }
            case 2: {
                AppComponent2 appComponent = component.appComponent;
                UploadUserOrderIdWorker worker =
                        new UploadUserOrderIdWorker(context, workerParams);
                worker.dataManager = appComponent.calendarDataManagerProvider.get();
                return worker;
            }
            case 3: {
                // Example: a factory built with workerId 3 returns a new AppSetupWorker here each
                // time it is asked.
                AppComponent2 appComponent = component.appComponent;
                AppSetupWorker worker = new AppSetupWorker(context, workerParams);
                appComponent.calendarDataManagerProvider.get();
                return worker;
            }
            case 4: {
                AppComponent2 appComponent = component.appComponent;
                CheckAndDownloadUserProfileWorker worker =
                        new CheckAndDownloadUserProfileWorker(context, workerParams);
                worker.dataManager = appComponent.calendarDataManagerProvider.get();
                return worker;
            }
            case 5: {
                AppComponent2 appComponent = component.appComponent;
                CheckAndUploadAccountSettingsWorker worker =
                        new CheckAndUploadAccountSettingsWorker(context, workerParams);
                worker.dataManager = appComponent.calendarDataManagerProvider.get();
                return worker;
            }
            case 6: {
                AppComponent2 appComponent = component.appComponent;
                CheckCalendarDataVersionWorker worker =
                        new CheckCalendarDataVersionWorker(context, workerParams);
                worker.dataManager = appComponent.calendarDataManagerProvider.get();
                return worker;
            }
            case 7: {
                AppComponent2 appComponent = component.appComponent;
                CheckReminderWorker worker = new CheckReminderWorker(context, workerParams);
                worker.dataManager = appComponent.calendarDataManagerProvider.get();
                return worker;
            }
            case 8: {
                AppComponent2 appComponent = component.appComponent;
                SaveCalendarDataToDbWorker worker =
                        new SaveCalendarDataToDbWorker(context, workerParams);
                // This branch alone uses calendarStoreProvider, and it fills calendarDataRepo
                // rather than dataManager.
                worker.calendarDataRepo = appComponent.calendarStoreProvider.get();
                return worker;
            }
            case 9: {
                AppComponent2 appComponent = component.appComponent;
                SubscribePushNotificationGeneralTopicWorker worker =
                        new SubscribePushNotificationGeneralTopicWorker(context, workerParams);
                worker.dataManager = appComponent.calendarDataManagerProvider.get();
                return worker;
            }
            case 10: {
                AppComponent2 appComponent = component.appComponent;
                SubscribePushNotificationReminderTopicWorker worker =
                        new SubscribePushNotificationReminderTopicWorker(context, workerParams);
                worker.dataManager = appComponent.calendarDataManagerProvider.get();
                return worker;
            }
            // Taken for id 11 and for every id outside 0 to 10, including negatives, so an
            // unexpected id yields a SyncCalendarNotesAndBirthdayWorker and never an exception.
            default: {
                AppComponent2 appComponent = component.appComponent;
                SyncCalendarNotesAndBirthdayWorker worker =
                        new SyncCalendarNotesAndBirthdayWorker(context, workerParams);
                appComponent.calendarDataManagerProvider.get();
                return worker;
            }
        }
    }
}
