package app.prompts

import app.calendar.DataManager
import app.error.BaseViewModel

/** The view model of the main screen's prompts; the settings action's cases 17 and 18 run on its screen. */
class PromptViewModel(dataManager: DataManager) : BaseViewModel(dataManager)
