/*
 * Builds the app's object graph from one Context, with every dependency behind a provider whose
 * first get() creates the instance and whose later calls return that same instance. The creation
 * lambdas reach other dependencies through their providers' get(), so nothing is built until it is
 * first asked for. The worker providers pass this component, through ComponentHolder, to
 * WorkerFactory together with a numeric worker id. The view-model factory matches the requested
 * class and fills its constructor from the same shared providers.
 */
package app.di

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.ads.AdsPreferences
import app.calendar.CalendarDataManager
import app.calendar.CalendarDataManagerImpl
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import auth.AuthDataRepository
import com.velrobex.yunocalendar.revamp.initializer.AdsInitializer
import com.velrobex.yunocalendar.revamp.initializer.AuthInitializer
import com.velrobex.yunocalendar.revamp.initializer.CustomWorkManagerInitializer
import com.velrobex.yunocalendar.revamp.initializer.IapInitializer
import iap.IapRepository
import repository.CalendarDataRepository
import repository.CalendarDataRepositoryImpl
import dagger.hilt.internal.GeneratedComponent
import java.io.File
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.createSavedStateHandle
import app.calendar.coroutines.CalendarViewModel
import app.navigation.CalendarNavigator
import kotlin.reflect.KClass

/**
 * The application's object graph: one per process, built by MyApplication. Entry points are the
 * interfaces it implements; each provider gives the one instance it made first.
 */
class AppComponent2(context: Context) : GeneratedComponent,
    AuthInitializer.AuthEntryPoint,
    IapInitializer.IapEntryPoint,
    CustomWorkManagerInitializer.InitializeWorkManagerEntryPoint,
    AdsInitializer.AdsEntryPoint {
    /**
     * Wraps this component while it is still being constructed, so whatever reads the holder must
     * wait until construction has finished and every provider field has been assigned.
     */
    private val holder = ComponentHolder(this)

    /**
     * The manager depends on the ads preferences, whose provider is declared further down. This
     * works because the lambda only runs at the first get(), after the constructor has assigned
     * all the fields; a get() made during construction would not see them yet.
     */
    @JvmField val calendarDataManagerProvider: Provider<CalendarDataManager> =
        singleton { CalendarDataManagerImpl(context, adsRepositoryProvider.get()) }

    @JvmField val authDataRepositoryProvider: Provider<AuthDataRepository> = singleton { AuthDataRepository() }

    @JvmField val iapRepositoryProvider: Provider<IapRepository> = singleton { IapRepository() }

    @JvmField val adsRepositoryProvider: Provider<AdsPreferences> = singleton {
        // DataStore allows only one active instance per file, and the lazy provider ensures create
        // runs once for datastore/ads.preferences_pb under the app's files directory.
        AdsPreferences(PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/ads.preferences_pb") })
    }

    // WorkManager's workers: each provider gives the assisted factory that builds its worker
    // through WorkerFactory, under the worker's id there.
    @JvmField val calendarStoreProvider: Provider<CalendarDataRepository> = singleton { CalendarDataRepositoryImpl(context, calendarDataManagerProvider.get() as CalendarDataManagerImpl) }
    /**
     * The number is the worker's id in WorkerFactory. Ids 0 to 11 each appear once below, and each
     * call makes its own lazily built provider.
     */
    @JvmField val updateAdsLoadingParameterWorkerFactoryProvider = workerFactory(0)
    @JvmField val uploadPushNotificationTokenWorkerFactoryProvider = workerFactory(1)
    @JvmField val uploadUserOrderIdWorkerFactoryProvider = workerFactory(2)
    @JvmField val appSetupWorkerFactoryProvider = workerFactory(3)
    @JvmField val checkAndDownloadUserProfileWorkerFactoryProvider = workerFactory(4)
    @JvmField val checkAndUploadAccountSettingsWorkerFactoryProvider = workerFactory(5)
    @JvmField val checkCalendarDataVersionWorkerFactoryProvider = workerFactory(6)
    @JvmField val checkReminderWorkerFactoryProvider = workerFactory(7)
    @JvmField val saveCalendarDataToDbWorkerFactoryProvider = workerFactory(8)
    @JvmField val subscribePushNotificationGeneralTopicWorkerFactoryProvider = workerFactory(9)
    @JvmField val subscribePushNotificationReminderTopicWorkerFactoryProvider = workerFactory(10)
    @JvmField val syncCalendarNotesAndBirthdayWorkerFactoryProvider = workerFactory(11)

    // The main screen's navigator and the screens' view models: hiltViewModel and the activities
    // take their view models from this factory.
    @JvmField val navigatorProvider: Provider<CalendarNavigator> = singleton { CalendarNavigator() }

    /**
     * The branches are tried in order, and isAssignableFrom is also true when modelClass is a
     * supertype of the listed class. A requested supertype of several listed classes therefore
     * gets the first one listed. Any unlisted class goes through reflection to its no-argument
     * constructor, which throws when there is none.
     */
    @JvmField val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // The when yields a value of whatever branch matched, and it is cast unchecked to the
        // requested T.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = when {
            modelClass.java.isAssignableFrom(CalendarViewModel::class.java) ->
                CalendarViewModel(navigatorProvider.get(), calendarDataManagerProvider.get())
            modelClass.java.isAssignableFrom(app.main.SettingsViewModel::class.java) ->
                app.main.SettingsViewModel(calendarDataManagerProvider.get())
            modelClass.java.isAssignableFrom(app.onboarding.OnboardingPresenter::class.java) ->
                app.onboarding.OnboardingPresenter(calendarDataManagerProvider.get())
            modelClass.java.isAssignableFrom(app.reminders.ui.CalendarDataManagerHolder::class.java) ->
                app.reminders.ui.CalendarDataManagerHolder(calendarDataManagerProvider.get())
            modelClass.java.isAssignableFrom(app.settings.AdsStateCollector::class.java) ->
                app.settings.AdsStateCollector(calendarDataManagerProvider.get())
            // createSavedStateHandle reads the saved state and navigation arguments from the
            // extras. It requires them to carry the saved-state and view-model-store owners, as a
            // back-stack entry's extras do.
            modelClass.java.isAssignableFrom(app.ads.collect.HolidayViewModel::class.java) ->
                app.ads.collect.HolidayViewModel(extras.createSavedStateHandle(), calendarDataManagerProvider.get())
            // The interactive calendar pager: the route's year and month from its back-stack entry.
            modelClass.java.isAssignableFrom(app.scaffold.AdsConsentViewModel::class.java) ->
                app.scaffold.AdsConsentViewModel(extras.createSavedStateHandle(), navigatorProvider.get(), calendarDataManagerProvider.get())
            // A page of the pager: its year and data ("long-weekend": the year's long weekends).
            modelClass.java.isAssignableFrom(app.interactive.InteractiveViewModel::class.java) ->
                app.interactive.InteractiveViewModel(extras.createSavedStateHandle(), navigatorProvider.get(), calendarDataManagerProvider.get())
            // A month page: its months loaded as it asks for them (MonthPageLoader).
            modelClass.java.isAssignableFrom(month.CalendarMonthViewModel::class.java) ->
                month.CalendarMonthViewModel().also { month.MonthPageLoader(calendarDataManagerProvider.get()).attach(it, it.viewModelScope) }
            // A view model that takes nothing is built as it is.
            else -> modelClass.java.getDeclaredConstructor().newInstance()
        } as T
    }

    /**
     * Each worker id gets one WorkerFactory bound to the holder. The assisted factory forwards the
     * app context and worker parameters to it.
     */
    private fun workerFactory(workerId: Int): Provider<WorkerAssistedFactory<out ListenableWorker>> = singleton {
        val factory = WorkerFactory(holder, workerId)
        WorkerAssistedFactory { appContext, parameters -> factory.createWorker(appContext, parameters) }
    }

    /**
     * lazy defaults to synchronized mode, so concurrent first get() calls run create only once. If
     * create throws, nothing is cached and the next get() tries again.
     */
    private fun <T> singleton(create: () -> T): Provider<T> {
        val instance by lazy(create)
        // The returned Provider captures this call's own lazy value, so each field has a separate
        // instance.
        return Provider { instance }
    }
}
