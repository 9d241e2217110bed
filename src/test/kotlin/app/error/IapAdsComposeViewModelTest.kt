/*
 * Checks that IapAdsComposeViewModel shows the token-expired message on its host activity when the
 * signed-in user turns to null.
 */
package app.error

import android.os.Looper
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class IapAdsComposeViewModelTest {
    @Test fun losingTheSignedInUserTellsTheScreenTheTokenExpired() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val viewModel = object : IapAdsComposeViewModel(app.generatedComponent().calendarDataManagerProvider.get()) {}
        viewModel.hostActivity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        // A user is set first, so the later null is the loss of a signed-in user.
        viewModel.updateUser(YunoUser("a@b.c", "t"))
        viewModel.updateUser(null)
        // The dialog is shown through the main looper, so the looper is drained before the dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.token_expired), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}
