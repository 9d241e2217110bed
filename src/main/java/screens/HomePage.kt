package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import com.velrobex.yunocalendar.model.GalleryItem
import holiday.inRegion
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import month.CalendarMonthViewModel
import month.MonthSelectionState
import month.cellEvents

/**
 * The home tab, as HomeComposable hands it the view model's state: the header (today's text, the
 * buttons to the months before and after), this month's grid ([accountItems], the arranged cells
 * with their weekday header) and its holidays, the sections that show (the holidays of
 * [discoveries]; the upcoming notes of [events], birthdays of [schedules] and device events of
 * [reminders], each with its HomeClickHandler steps), and the home page's cards and banners.
 * A day's tap goes to [onCellClick] (its cell item and index).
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
    // The sections are read again each time the calendar data source's event list changes, as the day page's events.
    val eventListHash = (LocalContext.current as? Main2Activity)?.mainViewModel?.calendarDataManager?.dataSource?.eventListHash?.collectAsState()?.value
    // Runs on first composition (also when there is no Main2Activity and the hash is null) and
    // again whenever the hash changes.
    LaunchedEffect(eventListHash) { loadMonthEvents() }
    // Keyed on Unit, so onDrawn runs once each time the page enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        onDrawn()
    }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        // With empty header text there is no header button.
        if (headerText.isNotEmpty()) TextButton(onClick = { onTodayClick() }) { Text(headerText) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Read here because the semantics lambda cannot call stringResource.
            val previous = stringResource(R.string.previous_month)
            val next = stringResource(R.string.next_month)
            // The description stays generic while the visible text may be the neighbouring month's
            // title; an empty or null title shows the generic word.
            TextButton(onClick = { onPreviousClick() }, Modifier.semantics { contentDescription = previous }) { Text(previousTitle.orEmpty().ifEmpty { previous }) }
            TextButton(onClick = { onNextClick() }, Modifier.semantics { contentDescription = next }) { Text(nextTitle.orEmpty().ifEmpty { next }) }
        }
        // Only used when the title is empty.
        val today = Calendar.getInstance(locale)
        Text(
            title.ifEmpty { SimpleDateFormat("MMMM yyyy", locale).format(today.time) },
            Modifier.clickable { onTitleClick() }.padding(8.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        // The grid reports an index into accountItems, which already counts the seven weekday
        // header cells.
        HomeMonthGrid(accountItems, settings, locale) { index -> onCellClick(accountItems[index], index) }
        // The month's holidays: the holidays section once loaded, the grid's days before.
        val holidays = if (discoveryVisible) discoveries else accountItems.map { (it as CalendarCellItem).calCell }
        run {
            // Only CalCell items draw; every holiday of a day gets its own card, and a tap hands
            // over the whole cell.
            holidays.filterIsInstance<CalCell>().forEach { cell ->
                cell.festDays.orEmpty().forEach { fest ->
                    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onDiscoveryClick(cell) }) {
                        Text("${cell.day} · ${festName(fest, locale)}", Modifier.padding(12.dp))
                    }
                }
            }
        }
        TextButton(onClick = { onViewAllFestivals() }) { Text(stringResource(R.string.home_view_all_holidays)) }
        // The sections are drawn in this order: notes, birthdays, then device events.
        HomeSection(R.string.home_upcoming_notes, eventsVisible, events, onEventClick, R.string.home_view_all_notes to onEventsAction)
        HomeSection(R.string.home_upcoming_birthdays, schedulesVisible, schedules, onScheduleClick, R.string.home_view_all_birthdays to onSchedulesAction)
        // The device calendars' events once they may be read (their sources, all of them), else the ask for access.
        if (remindersEnabled) {
            // Two buttons here: the event sources, then view all.
            HomeSection(R.string.home_upcoming_events, remindersVisible, reminders, onReminderClick,
                R.string.home_event_sources to onRemindersAction, R.string.home_view_all_events to onTurnOnReminders)
        } else if (remindersVisible) {
            // The access request shows only where the section would show.
            TextButton(onClick = { onPermissionAction() }) { Text(stringResource(R.string.allow_calendar_access)) }
        }
        val activity = LocalContext.current as? Main2Activity
        // False when there is no Main2Activity or the flag is not true.
        val restricted = activity?.mainViewModel?.unusedAppRestrictionWarning?.collectAsStateWithLifecycle()?.value == true
        // The actions need the activity, so without one the card is not drawn.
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
        // The notification cards, each button a HomeClickHandler step; a banner's tap opens its image.
        fun step(number: Int): () -> Unit = { if (activity != null) HomeClickHandler(activity.mainViewModel, number).invoke() }
        // Cards are drawn in list order; a card that matches no branch draws nothing.
        primaryItems.forEach { card ->
            when (card) {
                HomePageCard.DataUpdateCard -> NotificationCard(stringResource(R.string.home_card_data_update),
                    stringResource(R.string.home_card_update) to step(0), stringResource(R.string.home_card_not_now) to step(1))
                HomePageCard.ExactAlarmCard -> NotificationCard(stringResource(R.string.home_card_exact_alarm),
                    stringResource(R.string.home_card_allow) to step(2), stringResource(R.string.home_card_dismiss) to step(3))
                HomePageCard.ReminderSettingsCard -> NotificationCard(stringResource(R.string.home_card_reminder_settings),
                    stringResource(R.string.home_card_open_reminder_settings) to step(6), stringResource(R.string.home_card_no_thanks) to step(7))
                ReferralCard -> NotificationCard(stringResource(R.string.home_card_referral),
                    stringResource(R.string.home_card_refer) to step(8), stringResource(R.string.home_card_not_interested) to step(9))
                HomePageCard.RateAppCard -> NotificationCard(stringResource(R.string.home_card_rate), stringResource(R.string.home_card_rate_now) to step(11))
                // Each of these draws every GalleryItem in secondaryItems; items of other types
                // are skipped.
                HomePageCard.BannerOnlyCard, HomePageCard.ViewPagerCard -> secondaryItems.filterIsInstance<GalleryItem>().forEach { banner ->
                    NotificationCard(banner.name.orEmpty(), stringResource(R.string.home_card_close_banner) to step(12), onClick = step(10))
                }
            }
        }
    }
}

/**
 * A month's screen, opened on the calendar route: Back, the first commit's month page
 * (CalendarMonthRoute: the title, the grid with the days' marks and labels, the month's events) of
 * the month's view model, a day's tap handed to [onDateSelected], then the Chinese zodiac animals
 * of its lunar years (a tap opens the page's zodiac dialog); with [day], the day's details.
 */
@Composable
fun MonthPage(viewModel: MainViewModel, year: Int, month: Int, onDateSelected: (Any?) -> Unit, onBack: () -> Unit, day: Int? = null, dayDetails: @Composable () -> Unit = {}) {
    // A new flow only when the month changes; month is 1-based here, as the month - 1 below shows.
    val cells by remember(year, month) { viewModel.calendarDataManager.getMonthlyCalCells(month, year) }
        .collectAsStateWithLifecycle(emptyList())
    // Consecutive months get consecutive numbers: year 2000, month 12 gives 24011, and the next
    // January gives 24012.
    val monthIndex = year * 12 + month - 1
    // Keyed per month, so each month keeps its own view model in the back stack entry.
    val monthViewModel = androidx.hilt.navigation.compose.hiltViewModel<CalendarMonthViewModel>(key = monthIndex.toString())
    // Only OpenCell actions carrying a Calendar reach onDateSelected; any other action is ignored.
    LaunchedEffect(monthViewModel) {
        monthViewModel.actions.collect { action ->
            val date = (action as? CalendarMonthViewModel.Action.OpenCell)?.cell as? Calendar ?: return@collect
            // Calendar months are 0-based, so 1 is added to match the month parameter.
            onDateSelected(Triple(date[Calendar.YEAR], date[Calendar.MONTH] + 1, date[Calendar.DAY_OF_MONTH]))
        }
    }
    // The month page fills the screen; with a day, the day's details come first and the month under them.
    Column((if (day == null) Modifier.fillMaxSize() else Modifier.verticalScroll(rememberScrollState())).padding(8.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        // clear() zeroes the time fields, so the date holds no hour. The cell is null until the
        // month's cells have loaded.
        if (day != null) DayDetails(viewModel.calendarDataManager, cells.firstOrNull { it.day == day }, Calendar.getInstance().apply { clear(); set(year, month - 1, day) })
        if (day != null) calendar.ui.notes.AddNote(viewModel.calendarDataManager, year, month, day) { onDateSelected(Triple(year, month, day)) }
        if (day != null) dayDetails()
        // Inside verticalScroll the height is unbounded, so weight cannot be used there and a
        // fixed height stands in.
        androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().then(if (day == null) Modifier.weight(1f) else Modifier.height(470.dp))) {
            // A screen 600 dp and wider (past Android's compact width class) lays the month out wide, with the events and banner beside it.
            app.calendar.ui2.LocaleHelper.CalendarMonthRoute(
                androidx.compose.ui.platform.LocalConfiguration.current.screenWidthDp >= 600, false, monthIndex, { Unit }, {}, { com.velrobex.yunocalendar.revamp.ui.interactivescreens.ZoomState.DISABLED }, {},
                monthViewModel, {}, MonthSelectionState(year, month),
            )
        }
        // Empty until loaded; loading starts again when the year or month changes.
        val zodiacs by androidx.compose.runtime.produceState(emptyList<Any?>(), year, month) {
            value = app.interactive.ZodiacMonthCoroutine(viewModel.calendarDataManager)(year, month)
        }
        // Only ChineseZodiac items get a button.
        Row { zodiacs.filterIsInstance<com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac>().forEach { zodiac ->
            val text = stringResource(R.string.chinese_zodiac_of_year, zodiac.zodiacName)
            // The zodiac is set on the month's view model before its text.
            TextButton(onClick = { monthViewModel.onChineseZodiacClick(zodiac); monthViewModel.setZodiacText(text) }) { Text(zodiac.zodiacName) }
        } }
    }
}

/** The day's date as the notes' date header (LocaleHelper.NoteDateHeader) writes it: "M月d日 (EEEE)" in Chinese, else "MMMM d (EEEE)". */
fun dayTitle(date: Calendar, locale: Locale): String =
    if (locale.toLanguageTag().lowercase(Locale.ROOT).contains("zh")) dates.DateTextUtil.formatWithLocale(date, "M\u6708d\u65e5 (EEEE)", locale)
    else dates.DateTextUtil.format(date, "MMMM") + " " + date[Calendar.DAY_OF_MONTH] + " (" + dates.DateTextUtil.format(date, "EEEE") + ")"

/**
 * A day's details (the calendar route with a day): the date, its holidays kept in the chosen region with the regions keeping them
 * (a tap asks to add one to the calendar: EventDispatcher's default case on the day's NotesViewModel, which AddNote shares), then its notes.
 */
@Composable
fun DayDetails(dataManager: app.calendar.CalendarDataManager, cell: CalCell?, date: Calendar) {
    // month is 1-based, like MonthPage's.
    val (year, month, day) = Triple(date[Calendar.YEAR], date[Calendar.MONTH] + 1, date[Calendar.DAY_OF_MONTH])
    // The same view model that AddNote gets for this day.
    val vm = calendar.ui.notes.dayNotesViewModel(dataManager, year, month, day)
    // Recomputed when the cell or date changes. Holidays come first, then the notes.
    val details by androidx.compose.runtime.produceState(emptyList<Pair<String, com.velrobex.yunocalendar.revamp.data.model.FestDayItem?>>(), cell, date) {
        val mapper = app.calendar.FestDayItemMapper(dataManager, dataManager.getPreferredLanguage(), dataManager.getLocale(), null)
        @Suppress("UNCHECKED_CAST")
        val holidays = (mapper as suspend (Any?) -> List<com.velrobex.yunocalendar.revamp.data.model.FestDayItem>)(
            util.Quadruple(cell?.festDays.orEmpty().map { it.copy(year = year, month = month, day = day) }.inRegion(dataManager.settingsController.wrapSettingsFlow.first().calendarFilterFestivalRegion), emptyList<Any>(), emptyList<Any>(), emptyList<Any>()))
        val context = dataManager.context
        // A holiday reads as its title, then its description in brackets when there is one; notes
        // get a bullet and no item.
        value = holidays.map { item -> item.title?.resolveInContext(context) + item.description?.let { " (" + it.resolveInContext(context) + ")" }.orEmpty() to item } +
            dataManager.getNoteList(dataManager.getNotes(date)).map { "• $it" to null }
    }
    Text(dayTitle(date, dataManager.getLocale()), Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium)
    // Only holidays carry an item, so only they can be tapped.
    details.forEach { (text, item) ->
        val onClick = item?.let { { app.ads.collect.EventDispatcher(1, vm, app.calendar.notes.NotesViewModel::class.java, "onAddFestDayItemToCalClick", "", 0, 29)(it) } }
        Text(text, (if (onClick != null) Modifier.clickable { onClick() } else Modifier).padding(8.dp))
    }
}

/** A home page section: its title, its items (a tap runs [onItemClick]) and its buttons (a text and an action), when [visible]. */
@Composable
private fun HomeSection(title: Int, visible: Boolean, items: List<*>, onItemClick: (Any?) -> Any?, vararg buttons: Pair<Int, () -> Any?>) {
    // A hidden section draws nothing, not even its buttons.
    if (!visible) return
    Text(stringResource(title), Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium)
    items.forEach { item -> HomeCard(item) { onItemClick(item) } }
    Row { buttons.forEach { (text, action) -> TextButton(onClick = { action() }) { Text(stringResource(text)) } } }
}

/** A notification card: its text (a tap runs [onClick]) and its buttons, each a text and what it runs. */
@Composable
private fun NotificationCard(text: String, vararg buttons: Pair<String, () -> Unit>, onClick: () -> Unit = {}) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(text)
            Row { buttons.forEach { (label, action) -> TextButton(onClick = action) { Text(label) } } }
        }
    }
}

/** A home page card: its text; the card's own class says what it offers. A tap runs [onClick]. */
@Composable
fun HomeCard(card: Any?, onClick: () -> Unit = {}) {
    // The card's text is its toString().
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick)) { Text(card.toString(), Modifier.padding(12.dp)) }
}

/**
 * The home's month: its built cells ([items], the weekday header then the weeks) in the first
 * commit's CalendarGrid, compact where the calendar style asks for it, with the days' holidays,
 * marks and the labels that [settings] turn on; a tap gives the day's index in [items].
 */
@Composable
fun HomeMonthGrid(items: List<*>, settings: AccountSettings?, locale: Locale, onClick: (Int) -> Unit) {
    // The first seven items are the weekday header, not days.
    val cells = items.drop(7).map { (it as CalendarCellItem).calCell }
    // With no day cell at all, no grid is drawn.
    val first = cells.indexOfFirst { it.type == CalCell.TYPE_DAY }
    if (first < 0) return
    // Blank cells (other months' days) take their dates from their place in the weeks.
    val days = cells.indices.map { index ->
        Calendar.getInstance().apply { clear(); set(cells[first].year, cells[first].month - 1, cells[first].day); add(Calendar.DAY_OF_MONTH, index - first) }
    }
    // The shown month is the one with the most day cells: 3 days of the month before and 30 of
    // this one pick this one. At least one day exists, so maxBy has something to pick.
    val shown = cells.filter { it.type == CalCell.TYPE_DAY }.groupingBy { it.year to it.month }.eachCount().maxBy { it.value }.key
    // Missing settings fall back to the defaults of AccountSettings.
    val account = settings ?: AccountSettings()
    // The grid's index counts from the first day cell, so adding 7 gives the index in items.
    calendar.CalendarGrid(
        account.calendarStyle == 2, days, { _, index -> onClick(7 + index as Int) },
        com.velrobex.calendardatamodel.model.CalMonth(shown.first, shown.second, cells.filter { it.type == CalCell.TYPE_DAY }),
        cellEvents(items, locale).groupBy({ it.first }, { it.second }),
        account.calendarDayOfWeekRedTint, account.calendarDayOfWeekBgTheme != 1,
        account.enableCalendarChineseDateLabel || account.enableKoreanDateLabel, account.enableCalendarHijriDateLabel,
        account.enableCalendarJawaDateLabel, account.enableHindiDateLabel, account.enableTamilDateLabel,
        SimpleDateFormat("yyyy_MM_dd", Locale.ROOT).format(Calendar.getInstance().time), "germany", "general",
        account.enableCalendarHorseRaceIcon, account.enableCalendarFestivalImage, account.enableCalendarSchoolHolidayHighlight, null,
    )
}

/** The holiday's name in the locale's language, else in the default language. */
fun festName(fest: FestDay, locale: Locale): String =
    fest.festiveNames[locale.language] ?: fest.festiveNames["en"] ?: fest.festiveNames.values.firstOrNull().orEmpty()
