package app.calendar

/**
 * Deletes the calendar note with the given id.
 */
class DeleteCalendarNote(
    private val repository: CalendarRepository,
    private val noteId: String
) {

    /**
     * Deletion is by id only; the note contents are not read first.
     */
    suspend operator fun invoke() {
        repository.noteDao.deleteCalendarNote(noteId)
    }
}
