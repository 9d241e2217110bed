package app.interactive.events

/** A birthday as a day's details and the birthday lists show it: whose it is, the date of birth (yyyyMMdd) and the age turned in the shown year (null when the birth year isn't kept). */
data class BirthdayItem(val name: String, val dateKey: String, val age: Int?)

/** An event of a device calendar on a day: its event id (what the calendar app opens), title and times. */
data class CalendarEventItem(val eventId: Long, val title: String, val begin: Long, val end: Long)
