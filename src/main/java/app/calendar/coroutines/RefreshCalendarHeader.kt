/*
 * Refreshes the home page header in timed steps. It publishes the language and locale, then resets
 * the header after 200 ms. Next it sets the previous and next button labels. After more 200 ms
 * pauses it raises three ready flags, asks for a permission check, and refreshes cards and
 * banners.
 */
package app.calendar.coroutines

import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Refreshes the home page header: language, prev/next button texts and the ready flags.
 */
internal suspend fun RefreshCalendarHeader(viewModel: CalendarViewModel) {
    val dm = viewModel.calendarDataManager
    val currentLanguageCode = dm.currentLanguage()
    val currentLocale = dm.currentLocale()
    viewModel.headerVisible.update { true }
    viewModel.homePageState.update {
        viewModel.homePageState.value.copy(
            languageCode = currentLanguageCode,
            locale = currentLocale,
            isLocaleLoaded = true
        )
    }
    delay(200L)
    viewModel.resetHeaderState()

    // Calculate year/month range and prev/next button text
    val cal = Calendar.getInstance()
    val currentMonth = cal.get(Calendar.MONTH)
    val currentMonthPlusOne = currentMonth + 1
    val currentYear = cal.get(Calendar.YEAR)
    val range = YearRangeUtils.getSupportedYearRange(dm.context)
    val startYear = range[0]
    val endYear = range[1]
    val c = Calendar.getInstance()
    // Day 1 keeps a later month change from rolling over; on the 31st, a switch to a 30-day month
    // would land in the following month.
    c.set(Calendar.DAY_OF_MONTH, 1)

    var prevYearText: String? = null
    var nextYearText: String? = null
    run {
        // Outside the supported year range the year label stays null
        var prevYear: String? = null
        var nextYear: String? = null
        // This is the 1-based month, while Calendar.MONTH is 0-based. So setting MONTH to
        // currentMonthPlusOne selects the next month, and currentMonth - 1 selects the previous
        // one. In May, currentMonth is 4: index 3 gives April and index 5 gives June.
        when (currentMonthPlusOne) {
            // In January the previous label is last year's number, or null below startYear, and
            // the next label is February's short name.
            1 -> {
                val py = currentYear - 1
                if (py >= startYear) prevYear = py.toString()
                c.set(Calendar.MONTH, currentMonthPlusOne)
                // Dots are removed and the name is uppercased; a null name becomes an empty
                // string.
                nextYear = c.getDisplayName(
                    Calendar.MONTH, Calendar.SHORT, dm.currentLocale()
                )?.replace(".", "")?.uppercase() ?: ""
            }
            // In December the next label is next year's number, or null beyond endYear, and the
            // previous label is November's short name.
            12 -> {
                val ny = currentYear + 1
                if (ny <= endYear) nextYear = ny.toString()
                c.set(Calendar.MONTH, currentMonth - 1)
                prevYear = c.getDisplayName(
                    Calendar.MONTH, Calendar.SHORT, dm.currentLocale()
                )?.replace(".", "")?.uppercase() ?: ""
            }
            else -> {
                c.set(Calendar.MONTH, currentMonth - 1)
                prevYear = c.getDisplayName(
                    Calendar.MONTH, Calendar.SHORT, dm.currentLocale()
                )?.replace(".", "")?.uppercase() ?: ""
                c.set(Calendar.MONTH, currentMonthPlusOne)
                nextYear = c.getDisplayName(
                    Calendar.MONTH, Calendar.SHORT, dm.currentLocale()
                )?.replace(".", "")?.uppercase() ?: ""
            }
        }
        prevYearText = prevYear
        nextYearText = nextYear
    }

    viewModel.homePageState.update {
        viewModel.homePageState.value.copy(prevNextButtonTextPair = Pair(prevYearText, nextYearText))
    }
    delay(200L)

    viewModel.permissionReady.update { true }
    viewModel.calendarReady.update { true }
    viewModel.rangeReady.update { true }
    viewModel.hostActivity?.checkCalendarPermissions()
    delay(200L)
    viewModel.refreshCards()
    viewModel.refreshBanners()
}
