package start

import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.R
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
}
