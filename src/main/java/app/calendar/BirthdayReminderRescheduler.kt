package app.calendar

import java.util.Calendar

/**
 * Same DAO call as rescheduleBirthdayReminder, kept under a second name.
 */
suspend fun CalendarRepository.scheduleBirthdayReminder(date: Calendar, name: String, enabled: Boolean) = birthdayDao.scheduleReminder(date, name, enabled)

/**
 * Saves a day's notes and sets or cancels its reminder, in the two forms callers build: with
 * reschedule(), or handed to withContext (the last argument, a continuation, is not used).
 */
class BirthdayReminderRescheduler(
    private val repository: CalendarRepository,
    private val date: Calendar,
    private val notes: String?,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend fun reschedule() = repository.rescheduleBirthdayReminder(date, notes.orEmpty(), enabled)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = reschedule()
}
