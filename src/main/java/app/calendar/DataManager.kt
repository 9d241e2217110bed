package app.calendar

/** The app's data manager as the view models take it; the graph's [CalendarDataManagerImpl]. */
interface DataManager
