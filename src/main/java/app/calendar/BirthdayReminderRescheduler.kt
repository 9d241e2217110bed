package app.calendar

import java.util.Calendar

/**
 * Same DAO call as rescheduleBirthdayReminder, kept under a second name.
 */
suspend fun CalendarRepository.scheduleBirthdayReminder(date: Calendar, name: String, enabled: Boolean) = birthdayDao.scheduleReminder(date, name, enabled)
