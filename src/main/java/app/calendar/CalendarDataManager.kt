package app.calendar

/** The app's calendar data: holidays, notes, birthdays, settings and their versions. */
interface CalendarDataManager
