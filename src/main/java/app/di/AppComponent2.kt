package app.di

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.ads.AdsPreferences
import app.calendar.CalendarDataManager
import app.calendar.CalendarDataManagerImpl
import auth.AuthDataRepository
import com.velrobex.yunocalendar.revamp.initializer.AdsInitializer
import com.velrobex.yunocalendar.revamp.initializer.AuthInitializer
import com.velrobex.yunocalendar.revamp.initializer.IapInitializer
import iap.IapRepository
import dagger.hilt.internal.GeneratedComponent
import java.io.File
import javax.inject.Provider

/**
 * The application's object graph: one per process, built by MyApplication. Entry points are the
 * interfaces it implements; each provider gives the one instance it made first.
 */
class AppComponent2(context: Context) : GeneratedComponent,
    AuthInitializer.AuthEntryPoint,
    IapInitializer.IapEntryPoint,
    AdsInitializer.AdsEntryPoint {
    private val holder = ComponentHolder(this)

    @JvmField val calendarDataManagerProvider: Provider<CalendarDataManager> =
        singleton { CalendarDataManagerImpl(context) }

    @JvmField val authDataRepositoryProvider: Provider<AuthDataRepository> = singleton { AuthDataRepository() }

    @JvmField val iapRepositoryProvider: Provider<IapRepository> = singleton { IapRepository() }

    @JvmField val adsRepositoryProvider: Provider<AdsPreferences> = singleton {
        AdsPreferences(PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/ads.preferences_pb") })
    }

    private fun <T> singleton(create: () -> T): Provider<T> {
        val instance by lazy(create)
        return Provider { instance }
    }
}
