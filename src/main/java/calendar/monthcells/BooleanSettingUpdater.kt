/*
 * Stores one fixed Boolean under the preference key of a setting when invoked. The setting must be
 * a BooleanSetting or the cast throws.
 */
package calendar.monthcells

import app.calendar.settings.SettingsUseCase
import app.settings.BooleanSetting
import app.settings.Setting

class BooleanSettingUpdater(
    private val userPrefsUseCase: SettingsUseCase,
    private val settingsSource: Setting,
    private val value: Boolean
) {
    suspend fun invoke() {
        userPrefsUseCase.save((settingsSource as BooleanSetting).preference.key, value)
    }
}
