/*
 * Recomposes the settings list with the arguments from its last composition. It keeps the list's
 * data, the preference data store, every row's click callback and three change masks. Invoked as a
 * (Composer, Int) -> Unit, it passes all of these unchanged to SettingsList together with the
 * Composer it receives. Only the first change mask is altered on the way.
 */
package app.main

import androidx.compose.runtime.Composer
import app.util2.SettingsList
import datastore.SharedPreferencesDataStore

/** The settings list's restart block: composes the list again with the same arguments. */
class SettingsListRestarter(
    private val settingsUiData: SettingsUiData,
    private val dataStore: SharedPreferencesDataStore,
    private val onRemoveAdsClick: () -> Unit,
    private val onEarnAdFreeDaysClick: () -> Unit,
    private val onRestorePurchaseClick: () -> Unit,
    private val onPrivacyOptionsClick: () -> Unit,
    private val onShowCalendarDataVersionClick: () -> Unit,
    private val onDownloadLatestCalendarDataVersionClick: () -> Unit,
    private val onCalendarSettingsClick: () -> Unit,
    private val onReminderSettingsClick: () -> Unit,
    private val onNotificationSettingsClick: () -> Unit,
    private val onHomeScreenSettingsClick: () -> Unit,
    private val onChangeLanguageClick: () -> Unit,
    private val onChangeThemeClick: () -> Unit,
    private val onChangeBirthdayClick: () -> Unit,
    private val onBackupNotesAndBirthdaysClicked: () -> Unit,
    private val onRestoreNotesAndBirthdaysClicked: () -> Unit,
    private val onAppVersionClick: () -> Unit,
    private val onRateUsClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onMoreAppsClick: () -> Unit,
    private val onLogoutClick: () -> Unit,
    private val onRequestAccountDeletionClick: () -> Unit,
    private val onTermsOfUseClick: () -> Unit,
    private val onPrivacyPolicyClick: () -> Unit,
    private val onFaqClick: () -> Unit,
    private val onContactUsClick: () -> Unit,
    private val onFeedbackClick: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : (Composer, Int) -> Unit {
    // The force argument is ignored, and changed or 1 sets the first mask's lowest bit while
    // keeping its other bits. For example, a mask of 6 is passed as 7, and 7 stays 7. changed1 and
    // changed2 are passed as captured. The call's result is SettingsList's own result.
    override fun invoke(composer: Composer, force: Int) = SettingsList(
        settingsUiData, dataStore, onRemoveAdsClick, onEarnAdFreeDaysClick, onRestorePurchaseClick, onPrivacyOptionsClick, onShowCalendarDataVersionClick, onDownloadLatestCalendarDataVersionClick, onCalendarSettingsClick, onReminderSettingsClick, onNotificationSettingsClick, onHomeScreenSettingsClick, onChangeLanguageClick, onChangeThemeClick, onChangeBirthdayClick, onBackupNotesAndBirthdaysClicked, onRestoreNotesAndBirthdaysClicked, onAppVersionClick, onRateUsClick, onShareClick, onMoreAppsClick, onLogoutClick, onRequestAccountDeletionClick, onTermsOfUseClick, onPrivacyPolicyClick, onFaqClick, onContactUsClick, onFeedbackClick,
        composer, changed or 1, changed1, changed2,
    )
}
