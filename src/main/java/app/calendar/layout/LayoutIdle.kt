package app.calendar.layout

import app.calendar.notes.LayoutState

/** The notes' content update ended well (NotesViewModel.layoutState's idle state). */
object LayoutIdle : LayoutState
