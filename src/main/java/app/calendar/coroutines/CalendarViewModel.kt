package app.calendar.coroutines

import app.calendar.DataManager
import app.navigation.CalendarNavigator

/** The main screen's view model under the name that the calendar routes and the factory use. */
class CalendarViewModel(calendarNavigator: CalendarNavigator?, dataManager: DataManager) : MainViewModel(calendarNavigator, dataManager)
