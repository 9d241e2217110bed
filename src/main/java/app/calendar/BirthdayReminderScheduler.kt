/*
 * Passes the date, name and enabled flag to the DAO's reminder scheduling.
 */
package app.calendar

import java.util.Calendar

suspend fun CalendarRepository.rescheduleBirthdayReminder(date: Calendar, name: String, enabled: Boolean) = birthdayDao.scheduleReminder(date, name, enabled)
