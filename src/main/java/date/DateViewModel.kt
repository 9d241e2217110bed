package date

import androidx.lifecycle.ViewModel

/** The view model that the main screen's graph hands to its notes routes (MainNavGraphBuilder). */
class DateViewModel : ViewModel()
