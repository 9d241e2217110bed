/*
 * Turns one incoming settings value into a flow of display data and forwards every item of that
 * flow to the given collector. The constructor's caseIndex fixes which section is handled, and
 * invoke casts the value to the type that section expects before dispatching to one private
 * builder. When its setting is enabled, a builder assembles a flow from the data manager cast to
 * AccountApi; otherwise it emits a single placeholder. Because emitAll collects the built flow to
 * its end, one invoke call lasts as long as that flow keeps emitting.
 */
package app.calendar.coroutines

import app.calendar.AccountApi
import app.calendar.BirthdaysLoader
import app.calendar.CalendarDataManager
import app.calendar.FestivalsCombiner
import app.calendar.FestivalsMapper
import app.calendar.settings.CalendarDataSource
import app.calendar.data.CalendarsCombiner
import app.calendar.data.PersonalEventsLoader
import app.calendar.data.PersonalEventsMapper
import app.logging.AdsLogger
import app.events.EventsCombiner
import app.festival.RegionFestivalsFilter
import app.region.RegionSettings
import app.util.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class SettingsVisibilityFlow(
    private val dataManager: CalendarDataManager,
    private val caseIndex: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Indexes 0 to 10 pick a named section, and any other index falls through to showLocale.
        // Cases 2, 3, 5, 7 and 9 cast to a non-null Boolean, so a null value makes them throw.
        // Case 1 requires a Number. Every enabled branch casts dataManager to AccountApi, which
        // throws if it does not implement it.
        when (caseIndex) {
            0 -> showFestivals(collector, value as Boolean?)
            1 -> showPrint(collector, (value as Number).toInt())
            2 -> showSubscription(collector, value as Boolean)
            3 -> showCalendarHeader(collector, value as Boolean)
            4 -> showNotes(collector, value as Boolean?)
            5 -> showHolidays(collector, value as Boolean)
            6 -> showBirthdays(collector, value as Boolean?)
            7 -> showPersonal(collector, value as Boolean)
            8 -> showPersonalEvents(collector, value as Boolean?)
            9 -> showEvents(collector, value as Boolean)
            10 -> showDate(collector, value as String?)
            else -> showLocale(collector, value as Boolean?)
        }
    }

    private suspend fun showFestivals(collector: FlowCollector<Any?>, value: Boolean?) {
        AdsLogger.log("abcde dataManager.getAccountSettingsFlow().showFestivalsView: $value")
        // Only true enables this section. Both null and false produce the same Pair of false and
        // an empty list.
        val festivalsFlow: Flow<Any?> = if (value == true) {
            val accountApi = dataManager as AccountApi
            val accountDate = accountApi.festivalYears.toMutableList()
            // The year comes from the device's default time zone when the flow is built, so the
            // two years stay fixed for the life of this flow.
            val calendar = Calendar.getInstance()
            val accountId = accountApi.getAccountId()
            val accountLocale = accountApi.getLocale()

            val year = calendar[Calendar.YEAR]
            val festivalRepository = accountApi.festivalRepository

            // A year is queried only if festivalYears lists it. For example, a list holding just
            // the current year queries the current year, while the next-year flow becomes a single
            // empty list.
            val currentFlow = if (accountDate.contains(year)) {
                festivalRepository.getFestivals(calendar[Calendar.YEAR])
            } else {
                flowOf(emptyList<Any?>())
            }

            val nextFlow = if (accountDate.contains(calendar[Calendar.YEAR] + 1)) {
                festivalRepository.getFestivals(calendar[Calendar.YEAR] + 1)
            } else {
                flowOf(emptyList<Any?>())
            }

            // The selected regions are read once here and handed to the filter, not observed.
            val selectedRegions = RegionSettings.getSelectedRegion()
            val regionsFlow = festivalRepository.festivalDao.getRegionsFlow().mapLatest(
                RegionFestivalsFilter(selectedRegions, null)
            )

            val dateMap = accountApi.calendarRepository.dao.observeAll()
            val showEvents = accountApi.settingsRepository.getSettingsFlow()

            // combine emits nothing until all five sources have emitted once. After that, any
            // source change re-runs the combiner and then both mappers, and mapLatest drops a
            // mapping still in progress.
            combine(
                currentFlow,
                nextFlow,
                regionsFlow,
                dateMap,
                showEvents,
                FestivalsCombiner(null)
            ).mapLatest(
                FestivalsMapper(accountApi, accountId, accountLocale, null)
            ).mapLatest(FestivalsVisibilityMapper(2, null))
        } else {
            flowOf(Pair(false, ArrayList<Any?>()))
        }
        collector.emitAll(festivalsFlow)
    }

    private suspend fun showPrint(collector: FlowCollector<Any?>, numberCopy: Int) {
        // The value is truncated by toInt, so 2.7 loads year data while 0.5 becomes 0 and emits an
        // empty list, as does any negative count.
        val yearDataFlow: Flow<Any?> = if (numberCopy > 0) {
            flow(LoadYearData(dataManager, null))
        } else {
            flowOf(emptyList<Any?>())
        }
        collector.emitAll(yearDataFlow)
    }

    private suspend fun showSubscription(collector: FlowCollector<Any?>, value: Boolean) {
        // This shape repeats in the holidays, personal and events builders: when the setting is
        // true, every account emission is mapped; when it is false, a single null is emitted.
        val subscriptionFlow: Flow<Any?> = if (value) {
            (dataManager as AccountApi).getAccountFlow().mapLatest(SubscriptionMapper(2, null))
        } else {
            flowOf(null)
        }
        collector.emitAll(subscriptionFlow)
    }

    private suspend fun showCalendarHeader(collector: FlowCollector<Any?>, value: Boolean) {
        val headerFlow: Flow<Any?> = if (value) {
            (dataManager as AccountApi).getAccountFlow().mapLatest(CalendarHeaderMapper(2, null))
        } else {
            flowOf(null)
        }
        collector.emitAll(headerFlow)
    }

    private suspend fun showNotes(collector: FlowCollector<Any?>, value: Boolean?) {
        AdsLogger.log("abcde dataManager.getAccountSettingsFlow().showNotesView: $value")
        val notesFlow: Flow<Any?> = if (value == true) {
            val calendar = Calendar.getInstance()
            val accountApi = dataManager as AccountApi
            // transformLatest cancels a NotesTransform run that is still working when notesState
            // or the notes flow changes.
            combine(
                accountApi.notesState,
                accountApi.getNotesFlow(),
                NotesLoader(3, 0, null)
            ).transformLatest(NotesTransform(null, dataManager, calendar, value))
        } else {
            // The original null or false is kept in the pair, unlike the festivals branch, which
            // always reports false.
            flowOf(Pair(value, emptyList<Any?>()))
        }
        collector.emitAll(notesFlow)
    }

    private suspend fun showHolidays(collector: FlowCollector<Any?>, value: Boolean) {
        val holidaysFlow: Flow<Any?> = if (value) {
            (dataManager as AccountApi).getAccountFlow().mapLatest(HolidaysMapper(2, null))
        } else {
            flowOf(null)
        }
        collector.emitAll(holidaysFlow)
    }

    private suspend fun showBirthdays(collector: FlowCollector<Any?>, value: Boolean?) {
        AdsLogger.log("abcde dataManager.getAccountSettingsFlow().showBirthdayView: $value")
        val birthdaysFlow: Flow<Any?> = if (value == true) {
            val accountApi = dataManager as AccountApi
            val birthdaysQuery = accountApi.getBirthdaysFlow("")
            // The loader is wrapped as a flow builder, and BirthdaysMapper receives the enabled
            // value, which is true here.
            flow(BirthdaysLoader(birthdaysQuery, null)).mapLatest(BirthdaysMapper(value, null))
        } else {
            flowOf(Pair(value, emptyList<Any?>()))
        }
        collector.emitAll(birthdaysFlow)
    }

    private suspend fun showPersonal(collector: FlowCollector<Any?>, value: Boolean) {
        val personalFlow: Flow<Any?> = if (value) {
            (dataManager as AccountApi).getAccountFlow().mapLatest(PersonalMapper(2, null))
        } else {
            flowOf(null)
        }
        collector.emitAll(personalFlow)
    }

    private suspend fun showPersonalEvents(collector: FlowCollector<Any?>, value: Boolean?) {
        AdsLogger.log("abcde dataManager.getAccountSettingsFlow().showPersonalEventsView: $value")
        val personalEventsFlow: Flow<Any?> = if (value == true) {
            val calendarDataSource = (dataManager as AccountApi).dataSource as CalendarDataSource
            val personalEventsState = calendarDataSource.personalEventsState
            val eventsFlow = calendarDataSource.personalCalendarsFlow
                .mapLatest(PersonalEventsLoader(calendarDataSource, null))
                .mapLatest(PersonalEventsMapper(calendarDataSource, 10, null))
            // A new shared state is created on every call. Its upstream starts on first collection
            // and runs in the data source scope while collected. It holds an empty list until the first
            // load finishes.
            val eventsState = eventsFlow.stateIn(
                calendarDataSource.scope,
                SharingStarted.WhileSubscribed(),
                emptyList()
            )
            // eventsState starts with an empty list, so the combined flow can emit as soon as
            // personalEventsState has a value, without waiting for the first personal-events load.
            combine(
                personalEventsState,
                eventsState,
                EventsCombiner(3, 2, null)
            ).mapLatest(PersonalEventsVisibilityMapper(value, null))
        } else {
            // The disabled result is a Triple that keeps the incoming null or false, with false
            // and an empty list.
            flowOf(Triple(value, false, ArrayList<Any?>()))
        }
        collector.emitAll(personalEventsFlow)
    }

    private suspend fun showEvents(collector: FlowCollector<Any?>, value: Boolean) {
        val eventsFlow: Flow<Any?> = if (value) {
            (dataManager as AccountApi).getAccountFlow().mapLatest(EventsMapper(2, null))
        } else {
            flowOf(null)
        }
        collector.emitAll(eventsFlow)
    }

    private suspend fun showDate(collector: FlowCollector<Any?>, date: String?) {
        // A non-null date string is parsed in UTC. If parsing yields null, the current moment in
        // UTC is used instead, so a bad string shows today rather than failing.
        val dayFlow: Flow<Any?> = if (date != null) {
            val parsedDate = AppUtils.parseCalendar(date, ZoneId.of("UTC"))
                ?: Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            parsedDate[Calendar.YEAR]
            (dataManager as AccountApi).getDayDetailsFlow(parsedDate)
        } else {
            flowOf(null)
        }
        collector.emitAll(dayFlow)
    }

    private suspend fun showLocale(collector: FlowCollector<Any?>, value: Boolean?) {
        // The incoming value is not used to gate anything here; it only configures the outer
        // combiner. The inner combine pairs all calendars with the selected ones. The result then
        // waits for the account flow, and both calendar flows must emit once before anything
        // reaches the collector.
        val accountApi = dataManager as AccountApi
        val accountSettings = accountApi.getAccountFlow()
        val source = accountApi.dataSource as CalendarDataSource
        val calendarsFlow = source.calendarsFlow
        val calendarsCombiner = CalendarsCombiner(source, null, 0)
        val selectedCalendars = combine(calendarsFlow, source.selectedCalendarsFlow, calendarsCombiner)
        collector.emitAll(
            combine(
                accountSettings,
                selectedCalendars,
                CalendarsCombiner(value, null, 2)
            )
        )
    }
}
