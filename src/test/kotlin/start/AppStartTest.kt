/*
 * Starts the app through startApp, then checks that the main activity is resumed and shows
 * app_name. A second test checks that start-up enqueues AppSetupWorker as unique work.
 */
package start

import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.R
import androidx.work.WorkManager
import com.velrobex.yunocalendar.job.AppSetupWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AppStartTest {
    @Test fun launcherActivityResumesAndDrawsItsScreen() {
        val activity = startApp().get()
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        assertTrue(activity.isResumed)
        assertTrue(activity.scene.visibleTexts().contains(activity.getString(R.string.app_name)))
    }

    @Test fun deferredStartUpSchedulesTheAppSetupOnce() {
        startApp()
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // The unique work is named after the worker's class name. Exactly one WorkInfo means it
        // was enqueued only once.
        assertEquals(1, workManager.getWorkInfosForUniqueWork(AppSetupWorker::class.java.name).get().size)
    }
}
