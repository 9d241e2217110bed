package app.calendar

import android.content.Context
import android.content.res.Configuration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import app.calendar.settings.NoteDao
import com.velrobex.yunocalendar.R
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** The calendar data kept on this device. */
class CalendarDataManagerImpl(private val context: Context) : CalendarDataManager {
    private val prefs = context.getSharedPreferences("calendar_data", Context.MODE_PRIVATE)
    private val noteDao = NoteDao(
        PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/settings.preferences_pb") },
    )
    private val versions = MutableStateFlow(0)

    private val appVersionCode: Int
        get() = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()

    override suspend fun getInstallationRecord(): InstallationRecord? = withContext(Dispatchers.IO) {
        if (prefs.contains(FIRST_VERSION)) InstallationRecord(prefs.getInt(FIRST_VERSION, 0)) else null
    }

    override fun needsUpdate(): Boolean = prefs.getInt(STARTED_VERSION, -1) != appVersionCode

    override fun getVersionFlow(year: Int): Flow<CalendarVersion?> = versions.asStateFlow().map {
        prefs.getString(DATA_VERSION + year, null)?.let { version -> CalendarVersion(year, version) }
    }

    override suspend fun prepareStartup() = withContext(Dispatchers.IO) {
        if (!prefs.contains(FIRST_VERSION)) {
            prefs.edit().putInt(FIRST_VERSION, appVersionCode).commit()
        }
        Unit
    }

    override suspend fun completeStartup() = withContext(Dispatchers.IO) {
        val year = Calendar.getInstance()[Calendar.YEAR]
        prefs.edit()
            .putString(DATA_VERSION + year, context.getString(R.string.v_number))
            .putInt(STARTED_VERSION, appVersionCode)
            .commit()
        versions.value++
        Unit
    }

    override fun getNoteDao(): NoteDao = noteDao

    override suspend fun saveLanguage(languageCode: String) {
        noteDao.primaryStore.edit { it[NoteDao.LANGUAGE] = languageCode }
    }

    override fun applyLocale(locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    private companion object {
        const val FIRST_VERSION = "installation_first_version"
        const val STARTED_VERSION = "startup_completed_version"
        const val DATA_VERSION = "calendar_data_version_"
    }
}
