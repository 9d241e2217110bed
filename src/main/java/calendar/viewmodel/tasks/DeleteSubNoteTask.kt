/*
 * Removes either a whole day's note or one " | "-separated sub-note, based on whether the caller
 * passed the full note text without an index. Both paths log and write through the updater's
 * CalendarRepository. The loading indicator is hidden on success and on failure, and any exception
 * also goes to handleError.
 */
package calendar.viewmodel.tasks

import app.calendar.CalendarRepository
import app.logging.AdsLogger
import app.util.AppUtils
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.subNotes
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

suspend fun AccountSettingsUpdater.deleteSubNote(
    notes: CalendarNotes2,
    noteText: String,
    subNoteIndex: Int?
) {
       try {
           // The whole note is deleted only when the stored text matches noteText exactly and no
           // index is given; matching text with an index still takes the sub-note path.
           if (notes?.notes != null && notes.notes.contentEquals(noteText) && subNoteIndex == null) {
               val calendar = notes.calendar
               AdsLogger.log(
                  "deleteSubNote: deleteCalendarNotes ${
                       AppUtils.formatCalendar(calendar, "yyyyMMdd")
                   }"
               )
                activity?.let {
                    com.google.common.util.concurrent.o_2.N(
                        it as BaseComposeActivity,
                        "Note Screen Delete Note",
                        "Notes Screen"
                    )
                }

               (calendarDataManager as CalendarRepository).deleteCalendarNotes(notes.calendar)
           } else {
               var subNotes = notes.subNotes.toMutableList()
               // An out-of-range or null index leaves the list unchanged, so the same text is
               // saved back. For example, [a, b, c] with index 1 saves "a | c".
               if (subNoteIndex != null && subNoteIndex < subNotes.size) {
                   subNotes.removeAt(subNoteIndex)
               }
               var newNotes = subNotes.joinToString(" | ")

               AdsLogger.log("deleteSubNote: newNotes = $newNotes" )

               activity?.let {
                   com.google.common.util.concurrent.o_2.N(
                       it as BaseComposeActivity,
                       "Note Screen Delete Note",
                       "Notes Screen"
                   )
               }
               (calendarDataManager as CalendarRepository).saveCalendarNotes(
                   calendar = notes.calendar,
                   notes = newNotes,
                   enableReminder = notes.isReminderEnabled
               )
           }

           (activity as BaseComposeActivity?)?.hideLoading()

       } catch (e: Exception) {
           // The indicator is hidden before handleError runs.
           e.printStackTrace()
           (activity as BaseComposeActivity?)?.hideLoading()
           handleError(e)
       }
}
