package app.calendar

/**
 * Updates the calendar note with the given id.
 */
class UpdateCalendarNote(
    private val repository: CalendarRepository,
    private val noteId: String
) {

    /**
     * Only the id is passed to the DAO.
     */
    suspend operator fun invoke() {
        repository.noteDao.updateCalendarNote(noteId)
    }
}
