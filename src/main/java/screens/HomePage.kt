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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calendar.coroutines.MainActivityActions
import app.calendar.coroutines.HomeClickHandler
import app.calendar.coroutines.HomePageCard
import app.calendar.coroutines.ReferralCard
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
 * The home tab, as HomeComposable hands it the view model's state: the header (today's text, the
 * buttons to the months before and after), this month's grid ([accountItems], the arranged cells
 * with their weekday header) and its holidays, the sections that show, and the home page's cards
 * and banners. A day's tap goes to [onCellClick] (its cell item and index).
 */
@Composable
fun HomePage(
    primaryItems: List<*>, secondaryItems: List<*>, permissionGranted: Boolean, labels: List<*>,
    onSelect: (Any?) -> Unit, accountItems: List<*>, onCellClick: (Any?, Any?) -> Any?, dayCount: Int,
    weekLabels: List<*>, settings: AccountSettings?, headerText: String, onTodayClick: () -> Any?,
    title: String, previousTitle: String?, nextTitle: String?, onNextClick: () -> Any?, onPreviousClick: () -> Any?,
    onTitleClick: () -> Any?, loadMonthEvents: () -> Any?,
    eventsVisible: Boolean, events: List<*>, onEventClick: (Any?) -> Any?, onEventsAction: () -> Any?,
    schedulesVisible: Boolean, schedules: List<*>, onScheduleClick: (Any?) -> Any?, onSchedulesAction: () -> Any?,
    remindersVisible: Boolean, remindersEnabled: Boolean, reminders: List<*>, onReminderClick: (Any?) -> Any?,
    onRemindersAction: () -> Any?, onTurnOnReminders: () -> Any?,
    calendarPermission: Boolean, onPermissionAction: () -> Any?,
    discoveryVisible: Boolean, discoveries: List<*>, onDiscoveryClick: (Any?) -> Any?,
    onViewAllFestivals: () -> Any?, region: String, category: String, language: String, locale: Locale,
    isPremium: Boolean, isSelectable: Boolean, onDrawn: () -> Any?, onAddClick: () -> Any? = {},
) {
    LaunchedEffect(Unit) {
        loadMonthEvents()
        onDrawn()
    }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        if (headerText.isNotEmpty()) TextButton(onClick = { onTodayClick() }) { Text(headerText) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            val previous = stringResource(R.string.previous_month)
            val next = stringResource(R.string.next_month)
            TextButton(onClick = { onPreviousClick() }, Modifier.semantics { contentDescription = previous }) { Text(previousTitle.orEmpty().ifEmpty { previous }) }
            TextButton(onClick = { onNextClick() }, Modifier.semantics { contentDescription = next }) { Text(nextTitle.orEmpty().ifEmpty { next }) }
        }
        val today = Calendar.getInstance(locale)
        Text(
            title.ifEmpty { SimpleDateFormat("MMMM yyyy", locale).format(today.time) },
            Modifier.clickable { onTitleClick() }.padding(8.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        accountItems.withIndex().chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth()) {
                week.forEach { (index, item) ->
                    val cell = (item as CalendarCellItem).calCell
                    val holiday = !cell.festDays.isNullOrEmpty()
                    when (cell.type) {
                        CalCell.TYPE_HEADER -> Text(labels.getOrNull(cell.dayOfWeek - 1)?.toString().orEmpty(), Modifier.weight(1f), textAlign = TextAlign.Center)
                        CalCell.TYPE_DAY -> Text(
                            if (holiday) "${cell.day}*" else "${cell.day}",
                            Modifier.weight(1f).clickable { onCellClick(item, index) }.padding(vertical = 8.dp),
                            textAlign = TextAlign.Center,
                            color = if (holiday) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                        )
                        else -> Text("", Modifier.weight(1f))
                    }
                }
            }
        }
        // The month's holidays: the events section once loaded, the grid's days before.
        val holidays = if (eventsVisible) events else accountItems.map { (it as CalendarCellItem).calCell }
        run {
            holidays.filterIsInstance<CalCell>().forEach { cell ->
                cell.festDays.orEmpty().forEach { fest ->
                    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onEventClick(cell) }) {
                        Text("${cell.day} · ${festName(fest, locale)}", Modifier.padding(12.dp))
                    }
                }
            }
        }
        if (schedulesVisible) schedules.forEach { item -> HomeCard(item) { onScheduleClick(item) } }
        if (remindersVisible) reminders.forEach { item -> HomeCard(item) { onReminderClick(item) } }
        if (discoveryVisible) discoveries.forEach { item -> HomeCard(item) { onDiscoveryClick(item) } }
        val activity = LocalContext.current as? Main2Activity
        val restricted = activity?.mainViewModel?.unusedAppRestrictionWarning?.collectAsStateWithLifecycle()?.value == true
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
        // A tap on the banner's card or the referral prompt dismisses it (HomeClickHandler 12 and 9).
        (primaryItems + secondaryItems).forEach { card ->
            val step = when (card) { HomePageCard.BannerOnlyCard, HomePageCard.ViewPagerCard -> 12; ReferralCard -> 9; else -> null }
            HomeCard(card) { if (step != null && activity != null) HomeClickHandler(activity.mainViewModel, step).invoke() }
        }
    }
}

/** A month's screen, opened on the calendar route: its days and holidays, the Chinese zodiac animals of its lunar years (a tap tells which), and Back. */
@Composable
fun MonthPage(viewModel: MainViewModel, year: Int, month: Int, onDateSelected: (Any?) -> Unit, onBack: () -> Unit, day: Int? = null, dayDetails: @Composable () -> Unit = {}) {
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
        if (day != null) dayDetails()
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

/** A home page card: its text; the card's own class says what it offers. A tap runs [onClick]. */
@Composable
fun HomeCard(card: Any?, onClick: () -> Unit = {}) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick)) { Text(card.toString(), Modifier.padding(12.dp)) }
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
