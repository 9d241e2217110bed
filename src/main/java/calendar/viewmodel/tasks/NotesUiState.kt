package calendar.viewmodel.tasks

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

/** The notes list: the years offered, the chosen one's index and its days' notes. */
data class NotesUiState(val years: List<Int>, val selectedIndex: Int, val notes: List<CalendarNotes2>)

/** The notes list's header: the chosen year. */
data class HeaderUiState(val year: Int)
