/*
 * Builds the splash screen alone and checks that it always forwards to Main2Activity and finishes.
 * Each test then checks what the splash left in the data manager: this year's version data, the
 * installation record, the getNoteDao flag and the locale. Tests set up earlier start-up states
 * beforehand by calling prepareStartup, and optionally completeStartup.
 */
package splash

import app.calendar.CalendarDataManager
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity
import app.settings.SettingsCompanion
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import start.nextActivity

@RunWith(AppTestRunner::class)
class SplashTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * A getter, so each read goes back through the running application's component.
     */
    private val dataManager: CalendarDataManager get() = app.generatedComponent().calendarDataManagerProvider.get()
    /**
     * The current year, used as the key for getVersionFlow.
     */
    private val year = Calendar.getInstance()[Calendar.YEAR]

    private fun launchSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextActivity idles the main looper until the splash starts a screen, failing after 30 s.
        assertEquals(Main2Activity::class.java.name, nextActivity(splash).component!!.className)
        assertTrue(splash.isFinishing)
        return splash
    }

    @Test fun dataUpToDateOpensTheMainScreenWithoutRefreshing() {
        // Running both steps leaves the data up to date before the splash starts.
        runBlocking { dataManager.prepareStartup(); dataManager.completeStartup() }
        launchSplash()
        assertFalse(dataManager.needsUpdate())
    }

    @Test fun dataBehindTheAppIsRefreshedBeforeTheMainScreenOpens() {
        // A start-up that recorded the install but never took this version's data.
        runBlocking { dataManager.prepareStartup() }
        assertTrue(dataManager.needsUpdate())
        assertNull(runBlocking { dataManager.getVersionFlow(year).first() })
        launchSplash()
        assertFalse(dataManager.needsUpdate())
        // The stored version equals the app's R.string.v_number.
        assertEquals(app.getString(R.string.v_number), runBlocking { dataManager.getVersionFlow(year).first()!!.version })
    }

    @Test fun aFreshInstallIsRecordedAndTakesItsDataOnTheFirstStart() {
        assertNull(runBlocking { dataManager.getInstallationRecord() })
        launchSplash()
        // The package's longVersionCode, cut to Int, must match firstVersionNumber.
        val versionCode = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode.toInt()
        assertEquals(versionCode, runBlocking { dataManager.getInstallationRecord() }!!.firstVersionNumber)
        assertFalse(dataManager.needsUpdate())
        assertEquals(app.getString(R.string.v_number), runBlocking { dataManager.getVersionFlow(year).first()!!.version })
    }

    @Test fun firstStartSetsUpTheLanguage() {
        // getNoteDao's data reads null on a fresh store and true after the first start.
        assertNull(runBlocking { dataManager.getNoteDao().data.first() })
        launchSplash()
        assertEquals(true, runBlocking { dataManager.getNoteDao().data.first() })
        assertEquals(Locale.getDefault().language, SettingsCompanion.locale!!.language)
        // The saved language is the one the rest of the app (the reminder worker) reads back.
        assertEquals(SettingsCompanion.locale, dataManager.getLocale())
    }
}
