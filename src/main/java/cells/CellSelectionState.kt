package cells

import com.velrobex.calendar2u.data.model.CalendarCellItem

/** A day cell chosen on a screen, with the two flags of its selection. */
data class CellSelectionState(val first: Boolean?, val item: CalendarCellItem?, val second: Boolean?)
