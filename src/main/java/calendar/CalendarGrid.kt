/*
 * Renders a month as a Compose grid from a flat list of Calendar days. The first seven entries
 * label the header, and the list is cut into rows of seven cells. Each cell's key is the day
 * formatted as yyyy_MM_dd. That key is compared with todayKey and selectedKey and is looked up in
 * events, so all three must use the same format. A cell stacks the day number, the optional lunar,
 * Hijri and Javanese lines, the first festival that calMonth lists for that date and the event
 * markers. jawaMarketDay supplies the Javanese line from a fixed cycle of five names.
 */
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cake
import androidx.compose.material3.Icon
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.velrobex.yunocalendar.R
import events.noteIcon
import java.time.LocalDate
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField

/**
 * The month grid: a weekday header, then the days a week to a row. Days outside calMonth are
 * dimmed, today is bold in the primary colour, Sundays are red with redTint; a note icon, a
 * birthday icon and a dot mark the days whose events hold notes, birthdays and device calendar
 * events. Under the date, the lunar day (or the lunar month on its first day) shows when showLunar
 * is set, the Hijri day (its month's
 * name on the first) with showHijri and the Javanese market day with showJawa. A click gives the
 * day's Calendar and its index in days. The compact style uses shorter rows. The Hindi and Tamil
 * labels, festival images and highlights are left to the cell renderer and not drawn here.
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
    // Locale.ROOT keeps the key's digits and layout independent of the device locale, so keys
    // built elsewhere in the same pattern match. The formatter is shared by every cell in this
    // composition.
    val keyFormat = SimpleDateFormat("yyyy_MM_dd", Locale.ROOT)
    // Weekday abbreviations follow the device locale, unlike the key format.
    val weekdayFormat = SimpleDateFormat("EEE", Locale.getDefault())
    // The compact row is 44dp whatever the flags. Otherwise the 64dp base grows by 12dp for each
    // extra line: with both Hijri and Jawa on, 64 + 12 + 12 = 88dp.
    val rowHeight = if (isCompact) 44.dp else 64.dp + (if (showHijri) 12.dp else 0.dp) + (if (showJawa) 12.dp else 0.dp)
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .then(if (showWeekdayBackground) Modifier.background(MaterialTheme.colorScheme.surfaceVariant) else Modifier)
        ) {
            // The header labels the first seven days as they appear, so the list must begin on the
            // weekday that heads the grid. A list shorter than seven yields fewer labels.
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
        // chunked(7) leaves a shorter last row when the size is not a multiple of seven. For
        // example, 30 days give four full rows and one of two, and those two weighted cells each
        // take half the width.
        for (week in days.chunked(7)) {
            Row(modifier = Modifier.fillMaxWidth().height(rowHeight)) {
                for (day in week) {
                    // indexOf compares by Calendar equality and scans from the start, so a
                    // duplicated day reports the index of its first occurrence.
                    val index = days.indexOf(day)
                    // The shared formatter takes each day's time zone before formatting, so the
                    // key shows the same date as that day's own fields.
                    keyFormat.timeZone = day.timeZone
                    val key = keyFormat.format(day.time)
                    // A null calMonth treats every day as in the month. Otherwise Calendar.MONTH,
                    // which counts from zero, is raised by one before it is compared with
                    // calMonth.month.
                    val inMonth = calMonth == null || (day.get(Calendar.YEAR) == calMonth.year && day.get(Calendar.MONTH) + 1 == calMonth.month)
                    val isToday = key == todayKey
                    val isSunday = day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                    // Today wins over the Sunday rule, so a Sunday that is today is drawn in the
                    // primary colour, not red.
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
                        // Days outside the month keep the chosen colour at 40 percent alpha; today
                        // stays bold even when dimmed.
                        Text(
                            text = day.get(Calendar.DAY_OF_MONTH).toString(),
                            color = if (inMonth) baseColor else baseColor.copy(alpha = 0.4f),
                            fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal
                        )
                        if (showLunar) {
                            val lunar = LunarCalculator.toLunarDate(day)
                            // On the lunar month's first day, the absolute value of lunar[1] is
                            // shown with the appended character; on other days, lunar[2] is shown.
                            Text(
                                text = if (lunar[2] == 1) "${kotlin.math.abs(lunar[1])}\u6708" else lunar[2].toString(),
                                fontSize = 10.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                        if (showHijri) {
                            // HijrahDate.from throws a DateTimeException for dates outside the
                            // Hijrah chronology's supported range, and nothing here catches it.
                            val hijri = HijrahDate.from(LocalDate.of(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)))
                            // Day 1 of a Hijri month is formatted with the pattern d MMM in the
                            // default locale; other days show only the day number.
                            Text(
                                text = if (hijri.get(ChronoField.DAY_OF_MONTH) == 1) DateTimeFormatter.ofPattern("d MMM", Locale.getDefault()).format(hijri)
                                    else hijri.get(ChronoField.DAY_OF_MONTH).toString(),
                                fontSize = 10.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                        if (showJawa) {
                            Text(text = jawaMarketDay(day), fontSize = 10.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                        // The day's first holiday or festival, from the month's calendar data.
                        val festDay = calMonth?.calCells?.firstOrNull {
                            // Matching is by year, month and day, with the month raised by one as
                            // in the in-month test; a null calMonth or no matching cell leaves
                            // festDay null.
                            it.year == day.get(Calendar.YEAR) && it.month == day.get(Calendar.MONTH) + 1 && it.day == day.get(Calendar.DAY_OF_MONTH)
                        }?.festDays?.firstOrNull()
                        // Only the first festival of the day is shown, limited to one line, and it
                        // is red when it is a public holiday.
                        if (festDay != null) {
                            Text(
                                text = festDay.getFestiveName(Locale.getDefault().language),
                                fontSize = 9.sp,
                                maxLines = 1,
                                color = if (festDay.isPublicHoliday) Color.Red else MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                        // A day with no entry in events gets an empty list and no markers, and
                        // several events of one kind still give a single marker.
                        val kinds = events[key].orEmpty().map { it.kind }
                        // Markers keep a fixed order: note icon, birthday icon, then the event
                        // dot, each present only for its kind.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (YunoEvent.NOTE in kinds) {
                                Icon(noteIcon(), stringResource(R.string.notes), Modifier.size(10.dp), MaterialTheme.colorScheme.primary)
                            }
                            if (YunoEvent.BIRTHDAY in kinds) {
                                Icon(Icons.Filled.Cake, stringResource(R.string.birthday), Modifier.size(10.dp), MaterialTheme.colorScheme.primary)
                            }
                            if (YunoEvent.EVENT in kinds) {
                                // The dot has no text of its own, so its description is attached
                                // through semantics for accessibility services.
                                val description = stringResource(R.string.calendar_event)
                                Box(Modifier.padding(2.dp).size(4.dp).background(MaterialTheme.colorScheme.primary, CircleShape).semantics { contentDescription = description })
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The Javanese market day (pasaran) of [day]: a five-day cycle, 17 August 1945 was a Legi. */
fun jawaMarketDay(day: Calendar): String {
    // The difference in epoch days from the reference day indexes the five-name cycle, so the
    // reference day itself maps to index 0.
    val days = LocalDate.of(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)).toEpochDay() - LocalDate.of(1945, 8, 17).toEpochDay()
    // floorMod keeps negative differences in the range 0 to 4. For example, a difference of 7
    // gives 2 (Pon), and a difference of -1 gives 4 (Kliwon), not -1.
    return listOf("Legi", "Pahing", "Pon", "Wage", "Kliwon")[Math.floorMod(days, 5L).toInt()]
}
