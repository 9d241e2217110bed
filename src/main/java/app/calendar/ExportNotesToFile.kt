/*
 * Loads all calendar notes and birthdays, converts them to serializable lists, encodes them as
 * JSON with notesJson and writes the text through the content resolver to fileUri. Any exception
 * while converting, encoding, opening or writing is printed and turned into null.
 */
package app.calendar

import android.net.Uri
import com.velrobex.yunocalendar.data.calendarnotes.NotesAndBirthdayData
import com.velrobex.yunocalendar.data.calendarnotes.notesJson
import com.velrobex.yunocalendar.data.calendarnotes.toBirthdayDataList
import com.velrobex.yunocalendar.data.calendarnotes.toNoteDataList
import java.io.OutputStreamWriter

/**
 * Exports all notes and birthdays to a chosen file URI.
 * Returns the URI on success, or null if writing failed.
 */
class ExportNotesToFile(
    private val repository: CalendarRepository,
    private val fileUri: Uri
) {

    suspend operator fun invoke(): Uri? {
        // Loading happens outside the try, so errors here reach the caller rather than returning
        // null.
        val notes = repository.data().getCalendarNotes()
        val birthdays = repository.data().getBirthdays()

        return try {
            val data = NotesAndBirthdayData(
                notes.toNoteDataList(),
                birthdays.toBirthdayDataList()
            )
            val string = notesJson.encodeToString(NotesAndBirthdayData.serializer(), data)
            val os = OutputStreamWriter(repository.context.contentResolver.openOutputStream(fileUri))
            os.write(string)
            os.close()
            fileUri
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
