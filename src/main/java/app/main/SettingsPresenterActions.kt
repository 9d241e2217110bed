package app.main

import app.preferences.PreferenceStore
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import links.LinkOpener

/**
 * Saves the notification language ([mode] 0: a language code) or its accent ([mode] 1: the
 * accent as listed) that the settings' dialog picked; the reminders are posted in it.
 */
class NotificationLanguageAction(private val viewModel: SettingsViewModel, private val mode: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        val context = (viewModel.dataManager as app.calendar.CalendarDataManager).context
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
        val activity = viewModel.navigator as? Main2Activity ?: return
        if (mode == 1) LinkOpener.openUrl(activity, activity.getString(R.string.faq_url))
    }
}
