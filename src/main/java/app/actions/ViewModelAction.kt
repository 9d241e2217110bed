package app.actions

import android.content.DialogInterface
import app.main.SettingsViewModel
import dialogs.ChainableDismissListener

/** The settings view model's dismiss listener of its dialogs ([mode] 2: the birthday picker): the settings are read again. */
class ViewModelAction(private val viewModel: SettingsViewModel, private val mode: Int) : ChainableDismissListener {
    /**
     * Every dismiss reloads the settings, whatever mode is; the dialog passed in is not read.
     */
    override fun onDismiss(dialog: DialogInterface?) = viewModel.refreshSettings()
}
