/*
 * Saves a fixed string under the preference key of a setting when invoked. A setting that is not a
 * StringSetting makes the cast throw.
 */
package calendar.monthcells

import app.calendar.settings.SettingsUseCase
import app.settings.Setting
import app.settings.StringSetting

class StringSettingUpdater(
    private val userPrefsUseCase: SettingsUseCase,
    private val settingsSource: Setting,
    private val value: String
) {
    suspend fun invoke() {
        userPrefsUseCase.save((settingsSource as StringSetting).preference.key, value)
    }
}
