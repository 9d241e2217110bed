package searchnav

import app.calendar.coroutines.HostActivity

/** The screen of a search view model (the airport search). */
interface SearchNavigator : HostActivity
