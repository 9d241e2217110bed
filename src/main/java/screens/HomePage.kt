package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calendar.coroutines.MainActivityActions
import app.calendar.coroutines.MainViewModel
import androidx.compose.ui.platform.LocalContext
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.yunocalendar.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The home tab: the shown month with its days and holidays, buttons to the months before and
 * after, and the home page's cards. A day's click gives onDateSelected the (year, month, day).
 */
@Composable
fun HomePage(viewModel: MainViewModel, onDateSelected: (Any?) -> Unit) {
    val shown by viewModel.shownMonth.collectAsStateWithLifecycle()
    val cells by viewModel.monthCells.collectAsStateWithLifecycle()
    val page by viewModel.homePageData.collectAsStateWithLifecycle()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = { viewModel.moveMonth(-1) }) { Text(stringResource(R.string.previous_month)) }
            TextButton(onClick = { viewModel.moveMonth(1) }) { Text(stringResource(R.string.next_month)) }
        }
        val settings by viewModel.calendarDataManager.settingsController.settingsFlow.collectAsStateWithLifecycle(null)
        MonthGrid(shown.year, shown.month, cells, page.locale, onDateSelected, settings?.calendarFirstDayOfWeek ?: Calendar.SUNDAY)
        val restricted by viewModel.unusedAppRestrictionWarning.collectAsStateWithLifecycle()
        val activity = LocalContext.current as? Main2Activity
        if (restricted && activity != null) {
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Column(Modifier.padding(12.dp)) {
                    Text(stringResource(R.string.app_restricted), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.unused_app_restricted))
                    Row {
                        TextButton(onClick = { MainActivityActions(activity, 7).invoke() }) {
                            Text(stringResource(R.string.unused_app_restriction_settings))
                        }
                        TextButton(onClick = { MainActivityActions(activity, 8).invoke() }) {
                            Text(stringResource(android.R.string.cancel))
                        }
                    }
                }
            }
        }
        page.homePageNotificationCardObjectList.forEach { card -> HomeCard(card) }
    }
}

/** A month's screen, opened on the calendar route: its days and holidays, the Chinese zodiac animals of its lunar years (a tap tells which), and Back. */
@Composable
fun MonthPage(viewModel: MainViewModel, year: Int, month: Int, onDateSelected: (Any?) -> Unit, onBack: () -> Unit, day: Int? = null) {
    val cells by remember(year, month) { viewModel.calendarDataManager.getMonthlyCalCells(month, year) }
        .collectAsStateWithLifecycle(emptyList())
    val page by viewModel.homePageData.collectAsStateWithLifecycle()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        val settings by viewModel.calendarDataManager.settingsController.settingsFlow.collectAsStateWithLifecycle(null)
        MonthGrid(year, month, cells, page.locale, onDateSelected, settings?.calendarFirstDayOfWeek ?: Calendar.SUNDAY)
        val zodiacs by androidx.compose.runtime.produceState(emptyList<Any?>(), year, month) {
            value = app.interactive.ZodiacMonthCoroutine(viewModel.calendarDataManager)(year, month)
        }
        val zodiacDialog = remember { androidx.compose.runtime.mutableStateOf<com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac?>(null) }
        Row { zodiacs.filterIsInstance<com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac>().forEach { zodiac ->
            TextButton(onClick = { zodiacDialog.value = zodiac }) { Text(zodiac.zodiacName) }
        } }
        if (day != null) DayDetails(viewModel.calendarDataManager, cells.firstOrNull { it.day == day }, Calendar.getInstance().apply { clear(); set(year, month - 1, day) })
        if (day != null) calendar.ui.notes.AddNote(viewModel.calendarDataManager, year, month, day) { onDateSelected(Triple(year, month, day)) }
        zodiacDialog.value?.let {
            com.velrobex.yunocalendar.revamp.ui.interactivescreens.ChineseZodiacDialog(it, stringResource(R.string.chinese_zodiac_of_year, it.zodiacName), false) { zodiacDialog.value = null }
        }
    }
}

/** A day's details (the calendar route with a day): its holidays with the regions keeping them, then its notes. */
@Composable
fun DayDetails(dataManager: app.calendar.CalendarDataManager, cell: CalCell?, date: Calendar) {
    val details by androidx.compose.runtime.produceState(emptyList<String>(), cell, date) {
        val mapper = app.calendar.FestDayItemMapper(dataManager, dataManager.getPreferredLanguage(), dataManager.getLocale(), null)
        @Suppress("UNCHECKED_CAST")
        val holidays = (mapper as suspend (Any?) -> List<com.velrobex.yunocalendar.revamp.data.model.FestDayItem>)(
            util.Quadruple(cell?.festDays.orEmpty(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>()))
        val context = dataManager.context
        value = holidays.map { item -> item.title?.resolveInContext(context) + item.description?.let { " (" + it.resolveInContext(context) + ")" }.orEmpty() } +
            dataManager.getNoteList(dataManager.getNotes(date)).map { "• $it" }
    }
    details.forEach { Text(it, Modifier.padding(8.dp)) }
}

/** A home page card: its text; the card's own class says what it offers. */
@Composable
fun HomeCard(card: Any?) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) { Text(card.toString(), Modifier.padding(12.dp)) }
}

/** The month's title, weekday names, day grid (weeks from [firstDayOfWeek], 1 Sunday to 7 Saturday) and the month's holidays. */
@Composable
fun MonthGrid(year: Int, month: Int, cells: List<CalCell>, locale: Locale, onDateSelected: (Any?) -> Unit, firstDayOfWeek: Int = Calendar.SUNDAY) {
    val first = Calendar.getInstance(locale).apply { clear(); set(year, month - 1, 1) }
    Text(
        SimpleDateFormat("MMMM yyyy", locale).format(first.time),
        style = MaterialTheme.typography.titleLarge,
        modifier = Modifier.padding(8.dp),
    )
    val weekday = SimpleDateFormat("EEE", locale)
    val week = Calendar.getInstance(locale).apply { clear(); set(2023, Calendar.JANUARY, firstDayOfWeek) } // 1 January 2023 was a Sunday
    Row(Modifier.fillMaxWidth()) {
        repeat(7) {
            Text(weekday.format(week.time), Modifier.weight(1f), textAlign = TextAlign.Center)
            week.add(Calendar.DAY_OF_MONTH, 1)
        }
    }
    val lead = (first[Calendar.DAY_OF_WEEK] - firstDayOfWeek + 7) % 7
    val days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
    val holidays = cells.filter { !it.festDays.isNullOrEmpty() }.map { it.day }.toSet()
    for (row in 0 until (lead + days + 6) / 7) {
        Row(Modifier.fillMaxWidth()) {
            for (col in 0 until 7) {
                val day = row * 7 + col - lead + 1
                if (day in 1..days) {
                    Text(
                        if (day in holidays) "$day*" else "$day",
                        Modifier.weight(1f).clickable { onDateSelected(Triple(year, month, day)) }.padding(vertical = 8.dp),
                        textAlign = TextAlign.Center,
                        color = if (day in holidays) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                    )
                } else {
                    Text("", Modifier.weight(1f))
                }
            }
        }
    }
    cells.forEach { cell ->
        cell.festDays.orEmpty().forEach { fest ->
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text("${cell.day} · ${festName(fest, locale)}", Modifier.padding(12.dp))
            }
        }
    }
}

/** The holiday's name in the locale's language, else in the default language. */
fun festName(fest: FestDay, locale: Locale): String =
    fest.festiveNames[locale.language] ?: fest.festiveNames["en"] ?: fest.festiveNames.values.firstOrNull().orEmpty()
