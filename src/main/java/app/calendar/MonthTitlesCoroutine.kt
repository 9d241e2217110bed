/*
 * Builds the header strings for a month view: first the month name in uppercase, then one
 * week-number label for each grid row, counted from the first day in the month that matches the
 * account's first day of week.
 */
package app.calendar

import com.velrobex.yunocalendar.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal suspend fun CalendarDataManager.monthTitles(
        calendarYear: Int,
        calendarMonth: Int,
        numOfDays: Int
    ): List<String>{
        val model = getAccountSettings()
        val context = context
        val firstDayOfWeek = model.calendarFirstDayOfWeek
        // For example, 42 cells give 5 rows, 49 or more give 6, and 35 or fewer give 4.
        val numOfRow = when {
            numOfDays >= 49 -> 6
            numOfDays <= 35 -> 4
            else -> 5
        }
        val strings = arrayListOf<String>()
        //get month name
        val monthName = SimpleDateFormat("MMMM", getLocale()).format(
            Calendar.getInstance().apply {
                set(calendarYear, calendarMonth - 1, 1)
            }.time
        ).uppercase(Locale.getDefault())
        strings.add(monthName)
        //get first day of week (check anything wrong when changing first des of week)
        val firstDow = if((firstDayOfWeek-1) <1 ){
            7
        }  else  {
            firstDayOfWeek -1
        }
        val tempCalendar = Calendar.getInstance().apply {
            this[Calendar.YEAR] = calendarYear
            this[Calendar.MONTH] = calendarMonth - 1
            this[Calendar.DAY_OF_MONTH] = 1
            while (this[Calendar.DAY_OF_WEEK] != firstDow) {
                this.add(Calendar.DAY_OF_YEAR, 1)
            }
        }
        var year = tempCalendar[Calendar.WEEK_OF_YEAR]
        for (a in 0 until  numOfRow) {
            // A week number of 53 or more that falls in January is cut by 52, so 53 becomes 1.
            if(year >= 53 && tempCalendar[Calendar.MONTH] == Calendar.JANUARY){
                year -= 52
            }
            strings.add(
                context.getString(R.string.home_screen_week_year,year)
            )
            year++
            tempCalendar.add(Calendar.DAY_OF_YEAR, 7)
        }
        return strings
    }
