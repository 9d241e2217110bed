/*
 * Configures and starts WorkManager with a Hilt worker factory and returns the resulting
 * WorkManager instance to androidx.startup. It reads twelve worker factory providers from the
 * application component into an immutable map keyed by fully qualified worker class name, wraps
 * that map in a HiltWorkerFactory, and initializes WorkManager with it. Because workers are looked
 * up by class name string, renaming or moving a worker class needs the matching key changed here.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ApplicationComponent
import app.di.AppComponent2 as AppComponent
import javax.inject.Provider

class CustomWorkManagerInitializer : Initializer<WorkManager> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // No dependencies, so androidx.startup can run this before any other initializer.
        return mutableListOf()
    }

    override fun create(context: Context): WorkManager {
        // The application context is used for the entry point lookup so the component is taken
        // from the Application.
        val applicationContext = context.applicationContext
        val appComponent = EntryPointAccessors.fromApplication(
            applicationContext,
            InitializeWorkManagerEntryPoint::class.java,
        ) as AppComponent
        // Worker factories keyed by the worker's class name
        val workerFactories = ImmutableMap.builderWithExpectedSize<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>(12)
            .put("com.velrobex.yunocalendar.job.AppSetupWorker", appComponent.appSetupWorkerFactoryProvider)
            .put("com.velrobex.yunocalendar.job.CheckAndDownloadUserProfileWorker", appComponent.checkAndDownloadUserProfileWorkerFactoryProvider)
            .put("com.velrobex.yunocalendar.job.CheckAndUploadAccountSettingsWorker", appComponent.checkAndUploadAccountSettingsWorkerFactoryProvider)
            .put("com.velrobex.yunocalendar.job.CheckCalendarDataVersionWorker", appComponent.checkCalendarDataVersionWorkerFactoryProvider)
            .put("com.velrobex.yunocalendar.job.CheckReminderWorker", appComponent.checkReminderWorkerFactoryProvider)
            .put("com.velrobex.yunocalendar.job.SaveCalendarDataToDbWorker", appComponent.saveCalendarDataToDbWorkerFactoryProvider)
            .put("com.velrobex.yunocalendar.job.SubscribePushNotificationGeneralTopicWorker", appComponent.subscribePushNotificationGeneralTopicWorkerFactoryProvider)
            .put("com.velrobex.yunocalendar.job.SubscribePushNotificationReminderTopicWorker", appComponent.subscribePushNotificationReminderTopicWorkerFactoryProvider)
            .put("com.velrobex.yunocalendar.job.SyncCalendarNotesAndBirthdayWorker", appComponent.syncCalendarNotesAndBirthdayWorkerFactoryProvider)
            .put("com.velrobex.yunocalendar.job.UpdateAdsLoadingParameterWorker", appComponent.updateAdsLoadingParameterWorkerFactoryProvider)
            .put("com.velrobex.yunocalendar.job.UploadPushNotificationTokenWorker", appComponent.uploadPushNotificationTokenWorkerFactoryProvider)
            .put("com.velrobex.yunocalendar.job.UploadUserOrderIdWorker", appComponent.uploadUserOrderIdWorkerFactoryProvider)
            .build()
        // The map passed in holds twelve entries, matching the expected size given to the builder;
        // Guava's build throws IllegalArgumentException if two keys are the same.
        val config = Configuration.Builder()
            .setWorkerFactory(HiltWorkerFactory(workerFactories))
            .build()

        // WorkManager.initialize throws IllegalStateException if WorkManager has already been
        // initialized in this process, so this must be the only place that initializes it.
        WorkManager.initialize(context, config)
        return WorkManager.getInstance(context)
    }

    @EntryPoint
    @InstallIn(ApplicationComponent::class)
    interface InitializeWorkManagerEntryPoint
}
