/*
 * Checks CalendarPageLookup's index arithmetic over the pages of 2025 and 2026. Each year has 13
 * pages, so 2026's pages start at index 13.
 */
package app.scaffold

import com.velrobex.yunocalendar.model.MainScreenActionItem
import org.junit.Assert.assertEquals
import org.junit.Test

class CalendarPageLookupTest {
    /** Each year opens with its year page (type 0), then its twelve month pages. */
    private val range = intArrayOf(2025, 2026)
    private val pages = (2025..2026).associateWith { year ->
        listOf(MainScreenActionItem(0, year, 0)) + (0..11).map { MainScreenActionItem(MainScreenActionItem.TYPE_MONTH, year, it) }
    }

    @Test fun pagingMovesToTheNextMonthAndThePickerFindsTheMonthsPage() {
        val march = CalendarPageLookup.getPageIndex(2026, 3, pages, range)
        // Index 13 is 2026's year page and 14 its January, so month 3 (March) lands on 16.
        assertEquals(13 + 3, march)
        // The page after March, at 17, holds month index 3, the April page.
        assertEquals(MainScreenActionItem(1, 2026, 3), CalendarPageLookup.getActionItem(march + 1, pages, range))

        val picked = CalendarPageLookup.getActionItemIndex(2025, 12, 1, pages, range)
        // December 2025 is the last of 2025's pages, numbered 0 to 12, and has month index 11.
        assertEquals(12, picked.first)
        assertEquals(MainScreenActionItem(1, 2025, 11), picked.second)
        // The page after it, 13, is the year page of 2026.
        assertEquals(MainScreenActionItem(0, 2026, 0), CalendarPageLookup.getActionItem(picked.first as Int + 1, pages, range))
    }
}
