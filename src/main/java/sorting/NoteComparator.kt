package sorting

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

/** Orders a notes list; kind 3 puts the latest day first (the other order is the notes' own, earliest first). */
class NoteComparator(private val kind: Int) : Comparator<CalendarNotes2> {
    /**
     * Swapping the arguments reverses the notes' natural order. Every other kind keeps that order.
     */
    override fun compare(first: CalendarNotes2, second: CalendarNotes2) =
        if (kind == 3) second.compareTo(first) else first.compareTo(second)
}
