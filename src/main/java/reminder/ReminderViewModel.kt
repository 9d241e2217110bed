package reminder

import androidx.lifecycle.ViewModel

/** The view model that the main screen's graph hands to its reminder and notes routes (MainNavGraphBuilder). */
class ReminderViewModel : ViewModel()
