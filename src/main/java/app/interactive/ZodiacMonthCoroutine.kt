/*
 * Fetches the zodiac month for a year and month and returns its zodiac list.
 */
package app.interactive

import app.calendar.CalendarDataManager
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth

class ZodiacMonthCoroutine(
    private val dataManager: CalendarDataManager
) {

    suspend operator fun invoke(yearState: Int, dateState: Int): List<*> {
        val chineseZodiacs: ChineseZodiacMonth? = dataManager
            .withChineseZodiacMonth(yearState, dateState)

        val mChineseZodiacMonth: List<*>? = chineseZodiacs?.getChineseZodiacs()

        // Both a missing month record and a null list fall back to an empty list, so callers never
        // receive null.
        return mChineseZodiacMonth ?: listOf<Any?>()
    }
}
