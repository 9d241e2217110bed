package com.velrobex.yunocalendar.data.calendarnotes

import android.content.Context
import android.net.Uri
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** One day's notes in a backup file. */
@Serializable
data class NoteData(val id: String, val notes: String, val reminderEnabled: Boolean = false)

/** One date of birth and its names in a backup file. */
@Serializable
data class BirthdayData(val id: String, val content: String)

/** The backup file (c2u_notes_birthday_backup_<time>.json): all notes and all birthdays. */
@Serializable
data class NotesAndBirthdayData(val notes: List<NoteData>, val birthdays: List<BirthdayData>)

/** The JSON form of backup files; unknown fields from other versions are skipped. */
val notesJson = Json { ignoreUnknownKeys = true }

/** Reading backup files from the document the user picked. */
object NotesBackupFiles {
    val jsonHolder: Json get() = notesJson

    /**
     * Throws when the document cannot be opened, since a null stream fails the non-null assertion.
     * The whole file is read into memory.
     */
    fun readBytes(context: Context, uri: Uri): ByteArray =
        context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
}

typealias CalendarNotesFileUtil = NotesBackupFiles

fun List<NoteData>.toNotesList() = map { CalendarNotesRoom(it.id, it.notes, it.reminderEnabled) }

fun List<BirthdayData>.toBirthdayList() = map { Birthday(it.id, it.content) }

/**
 * Null notes are written as "", so a restored row has "" where the original had null.
 */
fun List<CalendarNotesRoom>.toNoteDataList() = map { NoteData(it.id, it.notes.orEmpty(), it.reminderEnabled) }

/**
 * The backup id is the birthday's yyyyMMdd dateKey, which toBirthdayList maps back.
 */
fun List<Birthday>.toBirthdayDataList() = map { BirthdayData(it.dateKey, it.content) }
