package com.velrobex.yunocalendar.revamp.data.model

/** The day's sub-notes: its notes are kept joined by " | ". */
fun getSubNotes(notes: CalendarNotes2): List<String> =
    notes.notes?.split(" | ")?.filter { it.isNotBlank() }.orEmpty()

/**
 * Without this name the getter would compile to getSubNotes(CalendarNotes2) and clash with the
 * function above.
 */
@get:JvmName("subNotesOf")
val CalendarNotes2.subNotes: List<String> get() = getSubNotes(this)
