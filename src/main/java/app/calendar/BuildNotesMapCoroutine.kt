/*
 * Wraps each stored note row with one shared calendar and the mature flag, then keys the result by
 * note id.
 */
package app.calendar

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

internal suspend fun AccountApi.buildNotesMap(
            items: List<CalendarNotesRoom>,
            matureEnable: Boolean
        ): Map<String, CalendarNotes2> {
            // Rows that share an id overwrite earlier ones, so the last row wins, and an empty
            // list gives an empty map.
            var map = hashMapOf<String, CalendarNotes2>()
            val calendar = currentCalendar()
            items.forEach { note ->
                val calendarNotes = CalendarNotes2(
                    note,
                    cDate = calendar,
                    matureEnable
                )
                map[note.id] = calendarNotes
            }
            return map
        }
