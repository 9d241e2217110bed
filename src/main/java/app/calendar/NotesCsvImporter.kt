/*
 * Reads a CSV of id and notes columns from a content URI into CalendarNotesRoom rows and keeps the
 * rows whose notes are non-empty. They are saved through saveNotes in one call once the whole file
 * has been read.
 */
package app.calendar

import android.net.Uri
import android.text.TextUtils
import com.velrobex.yunocalendar.data.calendarnotes.CalendarNotesFileUtil
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import org.supercsv.cellprocessor.Optional
import org.supercsv.cellprocessor.constraint.NotNull
import org.supercsv.cellprocessor.ift.CellProcessor
import org.supercsv.io.CsvBeanReader
import org.supercsv.prefs.CsvPreference
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.ArrayList

/**
 * Imports calendar notes from a CSV file.
 */
internal class NotesCsvImporter(
    private val repository: AccountApi,
    private val uri: Uri,
) {
    suspend fun import() {
        val context = repository.context
        val arrayList = ArrayList<CalendarNotesRoom>()
        val inputStream = CalendarNotesFileUtil.readBytes(context, uri)
        val inputStreamReader = InputStreamReader(ByteArrayInputStream(inputStream))
        val csvReader = CsvBeanReader(inputStreamReader, CsvPreference.STANDARD_PREFERENCE)
        val columns = arrayOf("id", "notes")
        // NotNull makes the read fail on a row with no id, and Optional lets the notes cell be
        // null.
        val processors = arrayOf<CellProcessor>(NotNull(), Optional())
        while (true) {
            val room = csvReader.read(CalendarNotesRoom::class.java, columns, *processors) as CalendarNotesRoom? ?: break
            val s = room.notes
            // A row whose id is the text id is the header and is dropped.
            if (room.id != "id") {
                if (s != null && !TextUtils.isEmpty(s)) {
                    room.notes = s.replace(",", ",")
                    // The parsed bean itself is kept in the list.
                    arrayList.add(room)
                }
            }
        }
        csvReader.close()
        repository.saveNotes(arrayList)
    }
}
