package calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.yunoevents.YunoEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import lunar.LunarCalculator

/**
 * The month grid: a weekday header, then the days a week to a row. Days outside calMonth are
 * dimmed, today is bold in the primary colour, Sundays are red with redTint, a dot marks days
 * with events, and the lunar day (or the lunar month on its first day) shows under the date when
 * showLunar is set. A click gives the day's Calendar and its index in days. The compact style uses
 * shorter rows. Labels of the other calendars, festival images and highlights are left to the
 * cell renderer and not drawn here.
 */
@Composable
fun CalendarGrid(
    isCompact: Boolean,
    days: List<Calendar>,
    onCalendarCellClick: (Any?, Any?) -> Unit,
    calMonth: CalMonth?,
    events: Map<String, List<YunoEvent>>,
    redTint: Boolean,
    showWeekdayBackground: Boolean,
    showLunar: Boolean,
    showHijri: Boolean,
    showJawa: Boolean,
    showHindi: Boolean,
    showTamil: Boolean,
    todayKey: String,
    country: String,
    category: String,
    showHorseRaceIcon: Boolean,
    showFestivalImage: Boolean,
    highlightSchoolHoliday: Boolean,
    selectedKey: String?
) {
    val keyFormat = SimpleDateFormat("yyyy_MM_dd", Locale.ROOT)
    val weekdayFormat = SimpleDateFormat("EEE", Locale.getDefault())
    val rowHeight = if (isCompact) 44.dp else 64.dp
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .then(if (showWeekdayBackground) Modifier.background(MaterialTheme.colorScheme.surfaceVariant) else Modifier)
        ) {
            for (day in days.take(7)) {
                val isSunday = day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                Text(
                    text = weekdayFormat.format(day.time),
                    modifier = Modifier.weight(1f).padding(vertical = 4.dp),
                    textAlign = TextAlign.Center,
                    fontSize = 12.sp,
                    color = if (redTint && isSunday) Color.Red else MaterialTheme.colorScheme.onSurface
                )
            }
        }
        for (week in days.chunked(7)) {
            Row(modifier = Modifier.fillMaxWidth().height(rowHeight)) {
                for (day in week) {
                    val index = days.indexOf(day)
                    keyFormat.timeZone = day.timeZone
                    val key = keyFormat.format(day.time)
                    val inMonth = calMonth == null || (day.get(Calendar.YEAR) == calMonth.year && day.get(Calendar.MONTH) + 1 == calMonth.month)
                    val isToday = key == todayKey
                    val isSunday = day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                    val baseColor = when {
                        isToday -> MaterialTheme.colorScheme.primary
                        redTint && isSunday -> Color.Red
                        else -> MaterialTheme.colorScheme.onSurface
                    }
                    Column(
                        modifier = Modifier.weight(1f).height(rowHeight)
                            .then(if (key == selectedKey) Modifier.background(MaterialTheme.colorScheme.secondaryContainer) else Modifier)
                            .clickable { onCalendarCellClick(day, index) }
                            .padding(2.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = day.get(Calendar.DAY_OF_MONTH).toString(),
                            color = if (inMonth) baseColor else baseColor.copy(alpha = 0.4f),
                            fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal
                        )
                        if (showLunar) {
                            val lunar = LunarCalculator.toLunarDate(day)
                            Text(
                                text = if (lunar[2] == 1) "${kotlin.math.abs(lunar[1])}\u6708" else lunar[2].toString(),
                                fontSize = 10.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                        // The day's first holiday or festival, from the month's calendar data.
                        val festDay = calMonth?.calCells?.firstOrNull {
                            it.year == day.get(Calendar.YEAR) && it.month == day.get(Calendar.MONTH) + 1 && it.day == day.get(Calendar.DAY_OF_MONTH)
                        }?.festDays?.firstOrNull()
                        if (festDay != null) {
                            Text(
                                text = festDay.getFestiveName(Locale.getDefault().language),
                                fontSize = 9.sp,
                                maxLines = 1,
                                color = if (festDay.isPublicHoliday) Color.Red else MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                        if (!events[key].isNullOrEmpty()) {
                            Box(Modifier.padding(top = 2.dp).size(4.dp).background(MaterialTheme.colorScheme.primary, CircleShape))
                        }
                    }
                }
            }
        }
    }
}
