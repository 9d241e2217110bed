package app.calendar

/** The data manager's calendar side; the same object as [CalendarDataManager]. */
interface CalendarRepository : DataManager
