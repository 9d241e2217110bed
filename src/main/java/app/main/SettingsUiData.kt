package app.main

import app.ui.content.TextSource

/** What the settings list shows besides its fixed items: the texts that change and the rows shown only at times. */
data class SettingsUiData(
    val removeAdsTitle: TextSource? = null,
    val removeAdsHighlighted: Boolean = false,
    val showEarnAdFreeDays: Boolean = false,
    val showRestorePurchase: Boolean = false,
    val calendarDataVersion: TextSource? = null,
    /** The calendar data is the latest: its row shows the version rather than offering the download. */
    val calendarDataUpToDate: Boolean = true,
    val showReminderBadge: Boolean = false,
    val reminderSummary: TextSource? = null,
    val languageName: String? = null,
    val themeName: TextSource? = null,
    val showBirthday: Boolean = false,
    val birthday: String? = null,
    val showLogout: Boolean = false,
    val showAccountDeletion: Boolean = false,
    val showPrivacyOptions: Boolean = false,
)
