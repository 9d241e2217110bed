/*
 * Saves a fixed set under the preference key of a setting when invoked. A setting that is not a
 * SetSetting makes the cast throw.
 */
package calendar.monthcells

import app.calendar.settings.SettingsUseCase
import app.settings.Setting
import app.settings.SetSetting

class SetSettingUpdater(
    private val userPrefsUseCase: SettingsUseCase,
    private val settingsSource: Setting,
    private val value: Set<*>
) {
    suspend fun invoke() {
        userPrefsUseCase.save((settingsSource as SetSetting).preference.key, value)
    }
}
