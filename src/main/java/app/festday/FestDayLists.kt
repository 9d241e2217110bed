package app.festday

import com.velrobex.calendardatamodel.model.FestDay

/** The holiday lists of a day (its fest days, holidays and moving fest days) as one list, each fest day once. */
object FestDayLists {
    /**
     * Null lists count as empty. distinct uses FestDay's equals and keeps each first occurrence in
     * order.
     */
    @JvmStatic
    fun combine(vararg lists: List<*>?): List<FestDay> = lists.flatMap { it.orEmpty() }.filterIsInstance<FestDay>().distinct()
}
