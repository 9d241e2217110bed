package app.calendar

/**
 * The waits of [ReminderScheduleFlow.collectSchedule] once nothing collects (milliseconds): [startDelay]
 * before sharing stops, then [activeDuration] before the replayed value is dropped too.
 */
data class ReminderSchedule(val startDelay: Long, val activeDuration: Long)
