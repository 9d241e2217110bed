package app.ui.main

import android.app.AlertDialog
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import app.calendar.coroutines.ReferralCard
import app.calendar.coroutines.copy
import start.AppTestRunner
import start.idle
import start.nextScreen
import start.scene
import start.startApp
import start.tap
import start.visibleTexts

@RunWith(AppTestRunner::class)
class MainActionsTest {
    @Test fun theUnusedAppRestrictionCardsCancelRemovesTheCardForGood() {
        val activity = startApp().get()
        assertTrue(activity.scene.visibleTexts().contains("App restricted"))
        activity.scene.tap("Cancel")
        assertFalse(activity.scene.visibleTexts().contains("App restricted"))
        assertFalse(startApp().get().scene.visibleTexts().contains("App restricted"))
    }

    @Test fun theUnusedAppRestrictionCardsSettingsOpensTheAppsSystemSettings() {
        val activity = startApp().get()
        activity.scene.tap("Settings")
        val intent = activity.nextScreen(forResult = true)
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.action)
        assertEquals(activity.packageName, intent.data!!.schemeSpecificPart)
        assertFalse(activity.scene.visibleTexts().contains("App restricted"))
    }

    @Test fun theUpdatePromptsUpdateOpensTheStoreAndLaterJustCloses() {
        val activity = startApp().get()
        while (shadowOf(activity).nextStartedActivity != null) Unit // the splash's start of this screen
        activity.showAppUpdatePrompt()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.all { it.action == android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS })

        activity.showAppUpdatePrompt()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val store = activity.nextScreen()
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", store.dataString)
    }
    @Test fun theReferralPromptsTapDismissesItAndRemembersWhen() {
        val activity = startApp().get()
        val home = activity.mainViewModel.homePageState
        home.value = home.value.copy(notificationCards = listOf(ReferralCard))
        activity.scene.idle()
        activity.scene.tap(ReferralCard.toString())
        assertFalse(activity.scene.visibleTexts().contains(ReferralCard.toString()))
        assertTrue(activity.getSharedPreferences(activity.packageName, 0).getLong("LAST_SHOWN_REFERRAL_PROMPT", 0L) > 0L)
    }
}
