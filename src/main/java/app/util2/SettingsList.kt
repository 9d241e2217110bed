// The settings screen's list, moved out of app/util2/AppUtils.kt, whose other parts (kotlin-reflect
// types, serial descriptors, RxJava) don't compile here. Written as the Compose compiler emits it:
// the composer and change flags come in as arguments.
package app.util2

import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.ScopeUpdateScope
import app.main.SettingsLambdas
import app.main.SettingsListRestarter
import app.main.SettingsUiData
import composeutils.ComposeUtils
import datastore.SharedPreferencesDataStore
import foundation.CalendarVersionClick
import resources.StringResources
import settingslist.SettingsItem
import settingslist.SettingsSection

/** The end of a replace group, under the name that the list calls it by. */
private fun UiComposer.endGroup(isNode: Boolean) = endReplaceGroup()

/** The restart block of a restart group's scope: the scope's updateScope. */
private var ScopeUpdateScope.updateBlock: (UiComposer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(block) = updateScope(block)

        /**
         * Builds six sections in a fixed order (account, general, backup, about, legal, support)
         * from settingsUiData and the click callbacks, passes them to ComposeUtils.sectionList,
         * and then registers itself for recomposition. Every string is read through the composer
         * passed in, so this must run inside composition with that composer. changed, changed1 and
         * changed2 are not read here; they only travel on to SettingsListRestarter unchanged.
         */
        fun SettingsList(
            settingsUiData: SettingsUiData,
            reminderUserPreferencesDataStore: SharedPreferencesDataStore,
            onRemoveAdsClick: () -> Unit,
            onEarnAdFreeDaysClick: () -> Unit,
            onRestorePurchaseClick: () -> Unit,
            onPrivacyOptionsClick: () -> Unit,
            onShowCalendarDataVersionClick: () -> Unit,
            onDownloadLatestCalendarDataVersionClick: () -> Unit,
            onCalendarSettingsClick: () -> Unit,
            onReminderSettingsClick: () -> Unit,
            onNotificationSettingsClick: () -> Unit,
            onHomeScreenSettingsClick: () -> Unit,
            onChangeLanguageClick: () -> Unit,
            onChangeThemeClick: () -> Unit,
            onChangeBirthdayClick: () -> Unit,
            onBackupNotesAndBirthdaysClicked: () -> Unit,
            onRestoreNotesAndBirthdaysClicked: () -> Unit,
            onAppVersionClick: () -> Unit,
            onRateUsClick: () -> Unit,
            onShareClick: () -> Unit,
            onMoreAppsClick: () -> Unit,
            onLogoutClick: () -> Unit,
            onRequestAccountDeletionClick: () -> Unit,
            onTermsOfUseClick: () -> Unit,
            onPrivacyPolicyClick: () -> Unit,
            onFaqClick: () -> Unit,
            onContactUsClick: () -> Unit,
            onFeedbackClick: () -> Unit,
            composer: UiComposer,
            changed: Int,
            changed1: Int,
            changed2: Int
        ) {
            // Opens the restart group that endRestartGroup closes at the end. No path returns
            // early, so the two calls always pair up and a scope for recomposition can be
            // captured.
            composer.startRestartGroup(543828364)
            val accountItems = ArrayList<SettingsItem>()
            // Each startReplaceGroup is matched by an endGroup call, which maps to
            // endReplaceGroup, before the next sibling group opens. The keyed group keeps the
            // composer's slots aligned whether or not resolve is called, because the composer
            // reaches resolve only when the title is non-null.
            composer.startReplaceGroup(-1073921965)
            val removeAdsTitle = settingsUiData.removeAdsTitle
            val removeAdsText = if (removeAdsTitle == null) null else removeAdsTitle.resolve(composer)
            composer.endGroup(false)
            // The remove-ads item is added whatever the state, falling back to the elvis default
            // when the title is null. removeAdsHighlighted is the only state value passed as the
            // fourth argument; every other item in the list passes false.
            accountItems.add(SettingsItem(removeAdsText ?: "", null, null, settingsUiData.removeAdsHighlighted, onRemoveAdsClick, 10))
            // Each optional row sits in its own replace group, so toggling its flag adds or
            // removes a stringResource call without shifting the slots of whatever is composed
            // after it. With both flags on, the account section holds three items; with both off,
            // only the remove-ads item.
            composer.startReplaceGroup(-1073916131)
            if (settingsUiData.showEarnAdFreeDays) {
                accountItems.add(SettingsItem(StringResources.stringResource(2131953303, composer), null, null, false, onEarnAdFreeDaysClick, 26))
            }
            composer.endGroup(false)
            composer.startReplaceGroup(-1073905077)
            if (settingsUiData.showRestorePurchase) {
                accountItems.add(SettingsItem(StringResources.stringResource(2131953238, composer), null, null, false, onRestorePurchaseClick, 26))
            }
            composer.endGroup(false)
            // The section title is resolved after its items are built, and the section receives
            // accountItems as they stand: one to three entries.
            val accountSection = SettingsSection(StringResources.stringResource(2131953282, composer), accountItems)

            val generalItems = ArrayList<SettingsItem>()
            composer.startReplaceGroup(-1073885770)
            val calendarDataTitle = StringResources.stringResource(2131951797, composer)
            val calendarDataVersion = settingsUiData.calendarDataVersion
            // A null calendarDataVersion leaves the item without a subtitle; resolve runs only for
            // a value that is present.
            val calendarDataSubtitle = if (calendarDataVersion == null) null else calendarDataVersion.resolve(composer)
            // The item's click is a CalendarVersionClick that holds settingsUiData and both the
            // show and the download callbacks. Those two callbacks are not wired to the item
            // directly.
            val calendarDataClick = CalendarVersionClick(18, settingsUiData, onShowCalendarDataVersionClick,
                onDownloadLatestCalendarDataVersionClick)
            generalItems.add(SettingsItem(calendarDataTitle, calendarDataSubtitle, null, false, calendarDataClick, 24))
            composer.endGroup(false)
            generalItems.add(SettingsItem(StringResources.stringResource(2131951809, composer), null, null, false, onCalendarSettingsClick, 26))
            // Computed once and given to both the reminder item and the notification item, so the
            // badge appears on both or on neither.
            val reminderBadge = if (settingsUiData.showReminderBadge) SettingsLambdas.reminderBadge else null
            val reminderTitle = StringResources.stringResource(2131953229, composer)
            composer.startReplaceGroup(-1073845037)
            val reminderSummary = settingsUiData.reminderSummary
            val reminderSubtitle = if (reminderSummary == null) null else reminderSummary.resolve(composer)
            composer.endGroup(false)
            generalItems.add(SettingsItem(reminderTitle, reminderSubtitle, reminderBadge, false, onReminderSettingsClick, 16))
            val notificationTitle = StringResources.stringResource(2131952924, composer)
            composer.startReplaceGroup(-1073833901)
            val notificationSubtitle = if (reminderSummary == null) null else reminderSummary.resolve(composer)
            composer.endGroup(false)
            generalItems.add(SettingsItem(notificationTitle, notificationSubtitle, reminderBadge, false, onNotificationSettingsClick, 16))
            generalItems.add(SettingsItem(StringResources.stringResource(2131952377, composer), null, null, false, onHomeScreenSettingsClick, 26))
            val languageTitle = StringResources.stringResource(2131952532, composer)
            // languageName is passed as the subtitle as it is, with no resolve step and outside
            // any group, unlike the nullable theme name below.
            generalItems.add(SettingsItem(languageTitle, settingsUiData.languageName, null, false, onChangeLanguageClick, 24))
            val themeTitle = StringResources.stringResource(2131951708, composer)
            composer.startReplaceGroup(-1073807373)
            val themeName = settingsUiData.themeName
            val themeSubtitle = if (themeName == null) null else themeName.resolve(composer)
            composer.endGroup(false)
            generalItems.add(SettingsItem(themeTitle, themeSubtitle, null, false, onChangeThemeClick, 24))
            composer.startReplaceGroup(-1073803467)
            // The birthday row is the only optional one in the general section, which therefore
            // holds seven items, or eight with showBirthday. Its subtitle is
            // settingsUiData.birthday used directly.
            if (settingsUiData.showBirthday) {
                val birthdayTitle = StringResources.stringResource(2131951742, composer)
                generalItems.add(SettingsItem(birthdayTitle, settingsUiData.birthday, null, false, onChangeBirthdayClick, 24))
            }
            composer.endGroup(false)
            val generalSection = SettingsSection(StringResources.stringResource(2131953304, composer), generalItems)

            // The backup section is fixed: backup first, then restore, with no conditions and no
            // groups.
            val backupItems = ArrayList<SettingsItem>()
            backupItems.add(SettingsItem(StringResources.stringResource(2131953290, composer), null, null, false, onBackupNotesAndBirthdaysClicked, 26))
            backupItems.add(SettingsItem(StringResources.stringResource(2131953293, composer), null, null, false, onRestoreNotesAndBirthdaysClicked, 26))
            val backupSection = SettingsSection(StringResources.stringResource(2131953292, composer), backupItems)

            // The about section ends up with four to six items: version, rate, share and more apps
            // always, then logout and account deletion as their flags allow.
            val aboutItems = ArrayList<SettingsItem>()
            aboutItems.add(SettingsItem(StringResources.stringResource(2131953532, composer), null, null, false, onAppVersionClick, 26))
            aboutItems.add(SettingsItem(StringResources.stringResource(2131953108, composer), null, null, false, onRateUsClick, 26))
            aboutItems.add(SettingsItem(StringResources.stringResource(2131953306, composer), null, null, false, onShareClick, 26))
            // The more-apps row has no condition, yet it is still wrapped in its own replace
            // group.
            composer.startReplaceGroup(-1073731550)
            aboutItems.add(SettingsItem(StringResources.stringResource(2131952736, composer), null, null, false, onMoreAppsClick, 26))
            composer.endGroup(false)
            // The outer group encloses both the logout and account-deletion rows, while the inner
            // group wraps logout alone. The inner endGroup closes before the deletion check so the
            // nesting stays balanced; moving either end call would mismatch the groups.
            composer.startReplaceGroup(-1073719855)
            composer.startReplaceGroup(-1073718935)
            if (settingsUiData.showLogout) {
                aboutItems.add(SettingsItem(StringResources.stringResource(2131952571, composer), null, null, false, onLogoutClick, 26))
            }
            composer.endGroup(false)
            if (settingsUiData.showAccountDeletion) {
                aboutItems.add(SettingsItem(StringResources.stringResource(2131951653, composer), null, null, false, onRequestAccountDeletionClick, 26))
            }
            composer.endGroup(false)
            val aboutSection = SettingsSection(StringResources.stringResource(2131953283, composer), aboutItems)

            // Terms of use and privacy policy are always present; privacy options is added third
            // when showPrivacyOptions is set, giving two or three items.
            val legalItems = ArrayList<SettingsItem>()
            legalItems.add(SettingsItem(StringResources.stringResource(2131953357, composer), null, null, false, onTermsOfUseClick, 26))
            legalItems.add(SettingsItem(StringResources.stringResource(2131953099, composer), null, null, false, onPrivacyPolicyClick, 26))
            composer.startReplaceGroup(-1073670235)
            if (settingsUiData.showPrivacyOptions) {
                legalItems.add(SettingsItem(StringResources.stringResource(2131951903, composer), null, null, false, onPrivacyOptionsClick, 26))
            }
            composer.endGroup(false)
            val legalSection = SettingsSection(StringResources.stringResource(2131953305, composer), legalItems)

            // The support section is fixed at three items, in order: FAQ, contact, feedback.
            val supportItems = ArrayList<SettingsItem>()
            supportItems.add(SettingsItem(StringResources.stringResource(2131952013, composer), null, null, false, onFaqClick, 26))
            supportItems.add(SettingsItem(StringResources.stringResource(2131951889, composer), null, null, false, onContactUsClick, 26))
            supportItems.add(SettingsItem(StringResources.stringResource(2131952021, composer), null, null, false, onFeedbackClick, 26))
            val supportSection = SettingsSection(StringResources.stringResource(2131953289, composer), supportItems)

            // The order of these adds is the order in which the sections are handed to
            // ComposeUtils.sectionList.
            val sections = ArrayList<SettingsSection>()
            sections.add(accountSection)
            sections.add(generalSection)
            sections.add(backupSection)
            sections.add(aboutSection)
            sections.add(legalSection)
            sections.add(supportSection)
            // The section list, the preferences store and the composer go to sectionList. The
            // literal arguments are fixed here and are not derived from this function's changed
            // values.
            ComposeUtils.sectionList(sections, reminderUserPreferencesDataStore, null, null, false, composer, 72, 28)
            // endRestartGroup returns null when the composer keeps no way to rerun this group;
            // only a non-null scope gets a restarter.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter captures every argument and the three changed values. Assigning
                // updateBlock calls updateScope, so when recomposition reruns this group, the
                // runtime calls SettingsListRestarter with the same inputs. Only the setter of
                // updateBlock is used.
                scope.updateBlock = SettingsListRestarter(settingsUiData, reminderUserPreferencesDataStore, onRemoveAdsClick, onEarnAdFreeDaysClick,
                    onRestorePurchaseClick, onPrivacyOptionsClick, onShowCalendarDataVersionClick,
                    onDownloadLatestCalendarDataVersionClick, onCalendarSettingsClick, onReminderSettingsClick,
                    onNotificationSettingsClick, onHomeScreenSettingsClick, onChangeLanguageClick, onChangeThemeClick,
                    onChangeBirthdayClick, onBackupNotesAndBirthdaysClicked, onRestoreNotesAndBirthdaysClicked,
                    onAppVersionClick, onRateUsClick, onShareClick, onMoreAppsClick, onLogoutClick,
                    onRequestAccountDeletionClick, onTermsOfUseClick, onPrivacyPolicyClick, onFaqClick,
                    onContactUsClick, onFeedbackClick, changed, changed1, changed2)
            }
        }
