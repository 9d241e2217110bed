package app.calendar.notes

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

/** What the sub-note sheet edits. */
abstract class NoteEntryBase

/** A day's sub-note being edited: the day's [note] and the sub-note's [index] (the notes list's editingSubNote). */
class NoteEntry(@JvmField val note: CalendarNotes2, @JvmField val index: Int) : NoteEntryBase()
