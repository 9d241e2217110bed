/*
 * Restores a backup from a content URI. It first decodes the file as JSON notes-and-birthdays data
 * and inserts both lists. If decoding throws SerializationException, it reads the header line to
 * choose a legacy CSV importer and runs that on the IO dispatcher. It returns the format it
 * restored.
 */
package app.calendar

import android.net.Uri
import com.velrobex.yunocalendar.data.calendarnotes.NotesAndBirthdayData
import com.velrobex.yunocalendar.data.calendarnotes.NotesBackupFiles
import com.velrobex.yunocalendar.data.calendarnotes.toBirthdayList
import com.velrobex.yunocalendar.data.calendarnotes.toNotesList
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

@Throws(Exception::class)
suspend fun restoreBackupFile(activity: CalendarRepository, fileUri: Uri): BackupFormat {
    try {
        //test if backupFile in NotesAndBirthdaysJson Format
        val jsonString = NotesBackupFiles.readBytes(activity.context, fileUri).toString(Charsets.UTF_8)
        // JSON that does not match this shape throws SerializationException and falls through to
        // the CSV path. Other exceptions, including read failures, go to the caller.
        val backup = NotesBackupFiles.jsonHolder.decodeFromString(NotesAndBirthdayData.serializer(), jsonString)

        //save notesAndBirthdaysFrom Json Format
        activity.insertNotes(backup.notes.toNotesList())
        activity.insertBirthdays(backup.birthdays.toBirthdayList())

        return BackupFormat.NOTES_AND_BIRTHDAYS
    } catch (exception: SerializationException) {

        //determine which legacy csv format the backup file is in and import it
        val descriptor = activity.context.contentResolver.openFileDescriptor(fileUri, "r")
        val fileSize = descriptor!!.statSize
        val inputStream = FileInputStream(descriptor.fileDescriptor)
        val backupFormat = inputStream.bufferedReader().use {
            // Only the header line decides the format. For example, "id,notes,date" maps to
            // LEGACY_NOTES. The notes check runs first, so a header containing both substrings
            // counts as notes.
            val header = it.readLine()!!
            when {
                header.contains("id,notes") -> BackupFormat.LEGACY_NOTES
                header.contains("id,content") -> BackupFormat.LEGACU_BIRTHDAY
                else -> BackupFormat.OTHERS
            }
        }
        // The importers receive only the URI, not this descriptor.
        descriptor.close()

        when (backupFormat) {
            BackupFormat.NOTES_AND_BIRTHDAYS -> throw Exception("Invalid backup file.")
            BackupFormat.LEGACY_NOTES -> withContext(Dispatchers.IO) { activity.importNotesInCSVFormat(fileUri) }
            BackupFormat.LEGACU_BIRTHDAY -> withContext(Dispatchers.IO) { activity.importBirthdaysInCSVFormat(fileUri) }
            BackupFormat.OTHERS -> throw Exception("Invalid backup file.")
        }
        return backupFormat
    }
}
