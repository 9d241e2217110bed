package app.main

import app.preferences.PreferenceStore
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import links.LinkOpener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves the notification language ([mode] 0: a language code) or its accent ([mode] 1: the
 * accent as listed) that the settings' dialog picked; the reminders are posted in it.
 */
class NotificationLanguageAction(private val viewModel: SettingsViewModel, private val mode: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        // Throws ClassCastException when the data manager is not a CalendarDataManager, because
        // the preference write needs its context.
        val context = (viewModel.dataManager as app.calendar.CalendarDataManager).context
        // Any mode other than 0 writes the accent key. The value is stored exactly as passed, with
        // no check against known languages.
        PreferenceStore.putString(context, if (mode == 0) NOTIFICATION_LANGUAGE_KEY else NOTIFICATION_ACCENT_KEY, value)
    }

    companion object {
        const val NOTIFICATION_LANGUAGE_KEY = "notification_language"
        const val NOTIFICATION_ACCENT_KEY = "notification_accent"
    }
}

/** The buttons of the dialog before an outside page opens: [mode] 1 opens the FAQ in the browser, 2 stays. */
class ExternalLinkAction(private val viewModel: SettingsViewModel, private val mode: Int) : () -> Unit {
    override fun invoke() {
        // If the navigator is not the main activity, the click does nothing.
        val activity = viewModel.navigator as? Main2Activity ?: return
        if (mode == 1) LinkOpener.openUrl(activity, activity.getString(R.string.faq_url))
    }
}

/**
 * The settings' confirmed dialogs: [kind] 0 downloads the latest calendar data (loading shown,
 * then handleErrors syncs and reloads it), 3 opens the account screen, where the account is deleted.
 */
class SettingsDialogAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = viewModel.navigator as? Main2Activity ?: return
        when (kind) {
            0 -> {
                activity.showLoading()
                // The coroutine runs in viewModelScope, so the download stops if the view model is
                // cleared. Any kind other than 0 or 3 does nothing.
                viewModel.viewModelScope.launch { viewModel.handleErrors() }
            }
            3 -> activity.navigateToAccount()
        }
    }
}

/** The settings' sign-out: the session ends and the settings list shows the signed-out rows. */
class SettingsLaunchTask(private val viewModel: SettingsViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The session ends before the flag flips, so the list switches to the signed-out rows only
        // after logout has returned. The drawer header is then told to redraw.
        viewModel.dataManager.logout(null)
        viewModel.signedIn.value = false
        org.greenrobot.eventbus.EventBus.getDefault().post(com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent())
    }
}
