package app.calendar.coroutines

import app.calendar.DataManager
import app.navigation.CalendarNavigator

/** The main screen's view model under the name that the calendar routes and the factory use. */
class CalendarViewModel(navigator: CalendarNavigator?, dataManager: DataManager) : MainViewModel(navigator, dataManager)
