package app.main

/** The calendar data row's values: the last comparison (millis), the server's version and the device's. */
data class CalendarDataLabelEvent(
    val lastCheckDataDateTime: Long,
    val availableCalendarDataVersion: String?,
    val currentCalendarDataVersion: String?,
)
