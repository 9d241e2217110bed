package app.calendar

/**
 * Applies content and enabled to this birthday in future months through the DAO.
 */
suspend fun CalendarRepository.performFutureBirthdaysUpdate(id: String, content: String, enabled: Boolean) = birthdayDao.updateBirthdayInFutureMonths(id, content, enabled)

/**
 * Saves the notes of the day keyed [id], in the two forms callers build: with update(), or handed
 * to withContext (the last argument, a continuation, is not used).
 */
class BirthdayContentUpdater(
    private val repository: CalendarRepository,
    private val id: String,
    private val content: String,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend fun update() = repository.performFutureBirthdaysUpdate(id, content, enabled)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = update()
}
