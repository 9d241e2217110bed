package app.calendar

/** The notes' sync with the account (switched off: SyncNotesCoroutine). */
object AccountSync {
    /**
     * Hands the data manager to SyncNotesCoroutine and returns what it returns.
     */
    suspend fun sync(dataManager: CalendarDataManager) = SyncNotesCoroutine(dataManager)
}
