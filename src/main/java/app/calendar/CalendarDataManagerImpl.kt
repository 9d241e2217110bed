package app.calendar

import android.content.Context

/** The calendar data kept on this device. */
class CalendarDataManagerImpl(private val context: Context) : CalendarDataManager
