/*
 * Reads a CSV document from a content URI and turns each data row with a non-empty notes cell into
 * a Birthday keyed by the row's id. The collected list goes to the repository in one saveBirthdays
 * call, after the reader is closed.
 */
package app.calendar

import android.net.Uri
import android.text.TextUtils
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import org.supercsv.cellprocessor.Optional
import org.supercsv.cellprocessor.constraint.NotNull
import org.supercsv.cellprocessor.ift.CellProcessor
import org.supercsv.io.CsvBeanReader
import org.supercsv.prefs.CsvPreference
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.ArrayList

/**
 * Imports birthdays from a CSV file.
 */
internal class BirthdayFileImporter(
    private val repository: AccountApi,
    private val uri: Uri,
) {
    suspend fun import() {
        val context = repository.context
        val arrayList = ArrayList<Birthday>()
        // Opens the URI read-only. If the resolver returns null, the !! on the next line throws a
        // NullPointerException.
        val parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r")
        val fileInputStream = FileInputStream(parcelFileDescriptor!!.getFileDescriptor())
        // The whole stream is read into a buffer before the CSV is parsed.
        val inputStreamReader = InputStreamReader(ByteArrayInputStream(fileInputStream.readBytes()))
        val csvReader = CsvBeanReader(inputStreamReader, CsvPreference.STANDARD_PREFERENCE)
        // The column names are the CalendarNotesRoom properties that each row fills. NotNull makes
        // the read fail on a row with no id, while Optional lets notes be null.
        val columns = arrayOf("id", "notes")
        val processors = arrayOf<CellProcessor>(NotNull(), Optional())
        while (true) {
            // read returns null at the end of input, which ends the loop.
            val room = csvReader.read(CalendarNotesRoom::class.java, columns, *processors) as CalendarNotesRoom? ?: break
            val string = room.notes
            // A row whose id cell holds the text id is the header row and is dropped.
            if (room.id != "id") {
                if (string != null && !TextUtils.isEmpty(string)) {
                    val birthday = Birthday(room.id, string.replace(",", ","))
                    arrayList.add(birthday)
                }
            }
        }
        csvReader.close()
        repository.saveBirthdays(arrayList)
    }
}
