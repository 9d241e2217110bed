/*
 * Four suspend combiners chosen by kind, each taking four values and a continuation. Kind 0 packs
 * notes, items, holidays and a cell into a CalendarCellItem. Kind 1 turns merged fest-day lists
 * into FestDayItem objects. Kinds 2 and 3 turn a day-data result and a holiday result into a month
 * screen state (content, error or loading), for an InteractiveViewModel or a CalendarViewModel.
 * invoke makes a new lambda bound to owner, stores the four values in the notes, items, holidays
 * and cell slots, and calls invokeSuspend at once. invokeSuspend reads the slots back and returns
 * its result without suspending.
 */
package app.calendar;

import app.logging.AdsLogger;
import app.calendar.viewmodel.CalendarViewModel;
import app.festday.FestDayLists;
import app.holiday.HolidayListState;
import app.interactive.ArrangeState;
import app.interactive.InteractiveViewModel;
import app.interactive.MonthContentState;
import app.interactive.MonthErrorState;
import app.interactive.MonthGridConfig;
import app.interactive.MonthLoadingState;
import app.interactive.MonthNavigation;
import app.settings.SettingsCompanion;
import app.ui.content.DynamicString;
import app.ui.content.ResourceString;
import app.ui.content.TextSource;
import app.util.LanguageTagList;
import app.util.LocaleHelper;
import com.velrobex.calendar2u.data.model.CalendarCellItem;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;
import com.velrobex.yunocalendar.revamp.data.model.FestDayItemKt;
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class CalendarArrangeLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Selects the branch in both invoke and invokeSuspend. invoke gives each new lambda the
     * literal kind of its own case, so the two switches stay aligned.
     */
    public final int kind;

    /**
     * Cast differently per kind: CalendarRepository for 0 and 1, InteractiveViewModel for 2,
     * CalendarViewModel for 3. A mismatched owner throws ClassCastException.
     */
    public final Object owner;

    /**
     * Untyped slots whose meaning depends on kind. Kind 1 stores them crosswise: items holds the
     * first list, holidays the second, notes the third and cell the fourth, and invokeSuspend
     * reads them back in that same order.
     */
    public List items;

    public Object notes;

    public Object holidays;

    public Object cell;

    /**
     * Arity 5 counts the four values plus the continuation that invoke receives.
     */
    public CalendarArrangeLambda(Object owner, Continuation continuation, int kind) {
        super(5, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        switch (kind) {
            case 0: {
                final CalendarNotes2 notes = (CalendarNotes2) first;
                final List items = (List) second;
                final List holidays = (List) third;
                final CalCell container = (CalCell) fourth;
                final Continuation continuation = (Continuation) fifth;

                // A new lambda per call keeps each invocation's slot values apart from this shared
                // instance.
                CalendarArrangeLambda lambda = new CalendarArrangeLambda((CalendarRepository) owner, continuation, 0);
                lambda.notes = notes;
                lambda.items = items;
                lambda.holidays = holidays;
                lambda.cell = container;

                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                final List notesList = (List) first;
                final List festDays = (List) second;
                final List holidayList = (List) third;
                final List countryFestDays = (List) fourth;

                final Continuation continuation = (Continuation) fifth;
                // Crossed slots: the second argument lands in holidays and the third in notes,
                // matching the reads in invokeSuspend case 1.
                CalendarArrangeLambda lambda = new CalendarArrangeLambda((CalendarRepository) owner, continuation, 1);
                lambda.items = notesList;
                lambda.holidays = festDays;
                lambda.notes = holidayList;
                lambda.cell = countryFestDays;

                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {

                // invoke(dataResult, holidayResult, festDays, state, continuation)

                final DataResult dayData = (DataResult) first;
                final DataResult holidayList = (DataResult) second;
                final List filteredFestDays = (List) third;
                final ArrangeState state = (ArrangeState) fourth;
                final Continuation continuation = (Continuation) fifth;

                // Kinds 2 and 3 share one layout: day result in notes, holiday result in holidays,
                // filtered fest days in items, state in cell.
                CalendarArrangeLambda lambda = new CalendarArrangeLambda((InteractiveViewModel) owner, continuation, 2);
                lambda.notes = dayData;
                lambda.holidays = holidayList;
                lambda.items = filteredFestDays;
                lambda.cell = state;

                return lambda.invokeSuspend(Unit.INSTANCE);

            }

            // Every kind other than 0, 1 or 2 ends here and produces a kind 3 lambda, so owner
            // must be a CalendarViewModel.
            default: {

                // invoke(dataResult, holidayResult, festDays, state, continuation)

                final DataResult dayData = (DataResult) first;
                final DataResult holidayList = (DataResult) second;
                final List filteredFestDays = (List) third;
                final ArrangeState state = (ArrangeState) fourth;
                final Continuation continuation = (Continuation) fifth;

                CalendarArrangeLambda lambda = new CalendarArrangeLambda((CalendarViewModel) owner, continuation, 3);
                lambda.notes = dayData;
                lambda.holidays = holidayList;
                lambda.items = filteredFestDays;
                lambda.cell = state;

                return lambda.invokeSuspend(Unit.INSTANCE);

            }
        }
    }

    @Override
    public final Object invokeSuspend(Object _arg) {
        switch (kind) {
            case 0: {
                final CalendarNotes2 notes = (CalendarNotes2) this.notes;
                final List items = this.items;
                final List holidays = (List) this.holidays;
                final CalCell container = (CalCell) this.cell;

                // coroutine state
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

                // Rethrows the exception of a failed Result; the Unit.INSTANCE passed by invoke is
                // never a failure.
                ResultKt.throwOnFailure(_arg);

                // an empty cell stands in when none is given
                final CalCell cell1 = container == null
                        ? new CalCell(0, 0, 0, 0, 0, null, null, null, null, null, null, false, null, null, 16383, null)
                        : container;

                // The repository converts the CalendarNotes2 into a list. Only that list goes into
                // the cell item; the raw notes object is dropped.
                final List dayCells = ((CalendarRepository) owner).getNoteList(notes);

                // Arguments in order: the chosen cell, the items list as received, the converted
                // notes, an empty string and the holidays list.
                return new CalendarCellItem(cell1, items, dayCells, "", holidays);
            }

            case 1: {
                final List notes = this.items;
                final List festDays = (List) this.holidays;
                final List holidayList = (List) this.notes;
                final List countryFestDays = (List) this.cell;

                // coroutine state
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(_arg);

                // The display locale for fest days is the first locale parsed from the stored
                // language tag list. The check below falls back to Locale.ENGLISH when none
                // results.
                Locale language = LocaleHelper.firstLocale(LanguageTagList.from(SettingsCompanion.getLanguageTag()));

                if (language == null) {
                    language = Locale.ENGLISH;
                }

                final CalendarRepository instance = (CalendarRepository) owner;
                // Read once, so every FestDayItem in this pass shares the same preferred language
                // tag.
                final String preferredLanguageTag = instance.getPreferredLanguage();

                // FestDayLists.combine merges the first, third and fourth invoke arguments, and
                // the result then passes through sg.p_2.j1. The second list is not merged; it is
                // handed unchanged to each toFestDayItem call.
                final Iterable filteredFestDays = (Iterable) sg.p_2.j1((Iterable) FestDayLists.combine(notes, holidayList, countryFestDays));

                // collectionSizeOrDefault sizes the list to the input's size when the input is a
                // Collection, and to 10 otherwise.
                final ArrayList festDayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredFestDays, 10));

                // Each element is cast to FestDay, so any other element type throws
                // ClassCastException. The output keeps the iteration order.
                for (final FestDay d : (Iterable<FestDay>) filteredFestDays) {
                    festDayList.add(FestDayItemKt.toFestDayItem(
                            d, instance.context, preferredLanguageTag, language, festDays));
                }

                // One FestDayItem per fest day; an empty merged list yields an empty ArrayList.
                return festDayList;
            }

            case 2: {

                final DataResult dayData = (DataResult) this.notes;
                final DataResult holidayList = (DataResult) this.holidays;
                final List filteredFestDays = this.items;
                final ArrangeState state = (ArrangeState) this.cell;

                // coroutine state
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(_arg);

                Object _calUiState;

                // Ordinal 0 builds content, or an error when its data is null. Ordinal 1 builds an
                // error, 2 the loading state, and any other ordinal throws
                // NoWhenBranchMatchedException. The holiday result's own status is not checked
                // here.
                switch (dayData.status.ordinal()) {
                    case 0: {

                        // Assumes the success payload is an InteractiveCalendarMonthData; any
                        // other type throws ClassCastException.
                        final InteractiveCalendarMonthData data = (InteractiveCalendarMonthData) dayData.data;

                        if (data != null) {
                            final int year = data.year;
                            final int month = data.month;
                            final AccountSettings settings = data.accountSettings;

                            // Logs year and month on every successful build, before any layout
                            // work.
                            AdsLogger.log("getAccountSettingsFlow getMonthlyArrangedCalCell year: " + year + "   month: " + month);

                            // Only calendar style 2 asks the repository for a column count from
                            // year, month and first weekday; every other style uses a fixed 7
                            // columns.
                            final boolean weekEnabled = settings.getCalendarStyle() == 2;
                            final int firstDay = settings.getCalendarFirstDayOfWeek();

                            final InteractiveViewModel instance2 = (InteractiveViewModel) owner;
                            // dataManager is cast to CalendarRepository both for the column count
                            // and for the language and locale lookups.
                            final int dayColumns = weekEnabled ? ((CalendarRepository) instance2.dataManager).getColumnCount(year, month, firstDay) : 7;
                            final CalendarRepository manager = (CalendarRepository) instance2.dataManager;
                            final String preferredLanguageTag = manager.getPreferredLanguage();

                            final List cells = data.calendarCellItemList;
                            // Integer division: 42 cells over 7 columns give 6 rows, while 40
                            // cells would give 5, dropping the partial row. A column count of zero
                            // would throw ArithmeticException.
                            final int dayRows = cells.size() / dayColumns;

                            final boolean countryMatches = Xh.j_2.Y0("germany", "malaysia");

                            final List weekNumbers = data.weekNumberLabelList;

                            // The string resource is passed unresolved, and shouldShowAds is
                            // sampled once while the state is built.
                            final MonthGridConfig config = new MonthGridConfig(
                                    settings,
                                    dayColumns,
                                    dayRows,
                                    preferredLanguageTag,
                                    countryMatches,
                                    cells,
                                    weekNumbers,
                                    filteredFestDays,
                                    new ResourceString(2131951796, new Object[0]),
                                    instance2.shouldShowAds());

                            // Receives the whole holiday DataResult, not only its data, together
                            // with the settings and the language tag.
                            final HolidayListState data_2 = new HolidayListState(
                                    holidayList,
                                    settings,
                                    preferredLanguageTag);

                            // going back stops at January of the first allowed year
                            final boolean canGoBack = month != 1 || year != instance2.minYear;

                            // going forward stops at December of the last allowed year
                            final boolean canGoForward = month != 12 || year != instance2.maxYear;

                            // Back label: in January it is the previous year in digits, left empty
                            // when that year is below minYear; in other months it is the short
                            // name of the previous month. With minYear equal to year, January
                            // gives year - 1, which is below the limit, so the label stays empty
                            // and matches canGoBack being false.
                            String monthLabel = "";

                            if (month == 1) {
                                int lastYear = year - 1;

                                if (lastYear >= instance2.minYear) {
                                    monthLabel = String.valueOf(lastYear);
                                }
                            } else {
                                // The instance starts at the current date, so the day is forced to
                                // 1 before stepping. Otherwise day 31 in a 30-day month would
                                // first roll into the following month. Calendar months are
                                // zero-based, hence month - 1: month 3 becomes index 2, and
                                // stepping back yields the second month.
                                Calendar instance3 = Calendar.getInstance();
                                final int monthOfLabel = month - 1;
                                instance3.set(Calendar.YEAR, year);
                                instance3.set(Calendar.MONTH, monthOfLabel);
                                instance3.set(Calendar.DAY_OF_MONTH, 1);
                                instance3.add(Calendar.MONTH, -1);
                                String previousMonth = instance3.getDisplayName(Calendar.MONTH, Calendar.SHORT, manager.getDisplayLocale());
                                if (previousMonth != null) {
                                    // The short name goes through Xh.q_2.S0 with "." and "". It is
                                    // then upper-cased with Locale.ROOT, so the result does not
                                    // follow the default locale's casing rules.
                                    monthLabel = Xh.q_2.S0(previousMonth, ".", "").toUpperCase(Locale.ROOT);
                                }
                            }

                            // The forward label mirrors the back label. December shows the next
                            // year unless it exceeds maxYear; other months show the next month's
                            // short name. With maxYear equal to year, December gives year + 1,
                            // which is above the limit, so the label stays empty.
                            String forwardMonthStr = "";

                            if (month == 12) {
                                int nextYear = year + 1;

                                if (nextYear <= instance2.maxYear) {
                                    forwardMonthStr = String.valueOf(nextYear);
                                }
                            } else {

                                Calendar instance3 = Calendar.getInstance();
                                final int monthOfLabel = month - 1;
                                instance3.set(Calendar.YEAR, year);
                                instance3.set(Calendar.MONTH, monthOfLabel);
                                instance3.set(Calendar.DAY_OF_MONTH, 1);
                                // Same day-1 guard as the back label, stepping forward instead:
                                // month 11 becomes index 10 and steps to index 11, the twelfth
                                // month.
                                instance3.add(Calendar.MONTH, 1);
                                String nextMonth = instance3.getDisplayName(Calendar.MONTH, Calendar.SHORT, manager.getDisplayLocale());

                                if (nextMonth != null) {
                                    forwardMonthStr = Xh.q_2.S0(nextMonth, ".", "").toUpperCase(Locale.ROOT);
                                }
                            }

                            // Flags and labels come from the same year bounds, so a disabled
                            // direction also gets an empty label.
                            final MonthNavigation nav = new MonthNavigation(year,
                                    month,
                                    canGoBack,
                                    canGoForward,
                                    monthLabel,
                                    forwardMonthStr);

                            // The fourth invoke argument, the ArrangeState, is passed through
                            // unchanged, next to the month's event map and the repository display
                            // locale.
                            _calUiState = new MonthContentState(config,
                                    data_2,
                                    nav,
                                    data.yunoEventListMap,
                                    manager.getDisplayLocale(),
                                    state
                            );
                        } else {

                            // Success with null data is shown as an error. The message tries
                            // getLocalizedMessage, then getMessage. It falls back to a fixed
                            // string resource when the exception or both messages are null.
                            final Throwable error = dayData.exception;

                            String msg = null;
                            if (error != null) {
                                msg = error.getLocalizedMessage();
                            }

                            if (msg == null) {
                                if (error != null) {
                                    msg = error.getMessage();
                                } else {
                                    msg = null;
                                }
                            }

                            TextSource textSource;
                            if (msg != null) {
                                // dynamic
                                textSource = new DynamicString(msg);
                            } else {
                                // XML
                                textSource = new ResourceString(2131951986, new Object[0]);
                            }

                            _calUiState = new MonthErrorState(textSource);
                        }

                        break;
                    }

                    case 1: {


                        // A failure status uses the same three-step message fallback as the
                        // null-data path.
                        final Throwable error = (Throwable) dayData.exception;
                        String msg = null;

                        if (error != null) {
                            msg = error.getLocalizedMessage();
                        }

                        if (msg == null) {
                            if (error != null) {
                                msg = error.getMessage();
                            } else {
                                msg = null;
                            }
                        }

                        TextSource textSource;
                        if (msg != null) {
                            // dynamic
                            textSource = new DynamicString(msg);
                        } else {
                            // XML
                            textSource = new ResourceString(2131951986, new Object[0]);
                        }

                        _calUiState = new MonthErrorState(textSource);

                        break;
                    }

                    case 2: {
                        // Loading uses the shared singleton; no data or error is read.
                        _calUiState = MonthLoadingState.INSTANCE;
                        break;
                    }

                    default: {
                        // Reached only if the status enum has an ordinal above 2.
                        throw new NoWhenBranchMatchedException();
                    }
                }

                return _calUiState;
            }

            // Same steps as kind 2, but with a CalendarViewModel owner. The year bounds come from
            // getDayColors(): element 0 serves as the earliest year and element 1 as the latest.
            default: {

                final DataResult dayData = (DataResult) this.notes;
                final DataResult holidayList = (DataResult) this.holidays;
                final List filteredFestDays = this.items;
                final ArrangeState state = (ArrangeState) this.cell;

                // coroutine state
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(_arg);

                Object _calUiState;

                switch (dayData.status.ordinal()) {
                    case 0: {

                        final InteractiveCalendarMonthData data = (InteractiveCalendarMonthData) dayData.data;

                        if (data != null) {
                            final int year = data.year;
                            final int month = data.month;
                            final AccountSettings settings = data.accountSettings;

                            AdsLogger.log("getAccountSettingsFlow getMonthlyArrangedCalCell year: " + year + "   month: " + month);

                            final boolean weekEnabled = settings.getCalendarStyle() == 2;
                            final int firstDay = settings.getCalendarFirstDayOfWeek();

                            final CalendarViewModel instance2 = (CalendarViewModel) owner;
                            // Column count and row division follow the same rules as in kind 2:
                            // style 2 asks the repository, and every other style uses 7.
                            final int dayColumns = weekEnabled ? ((CalendarRepository) instance2.dataManager).getColumnCount(year, month, firstDay) : 7;
                            final CalendarRepository manager = (CalendarRepository) instance2.dataManager;
                            final String preferredLanguageTag = manager.getPreferredLanguage();

                            final List cells = data.calendarCellItemList;
                            final int dayRows = cells.size() / dayColumns;

                            final boolean countryMatches = Xh.j_2.Y0("germany", "malaysia");

                            final List weekNumbers = data.weekNumberLabelList;

                            final MonthGridConfig config = new MonthGridConfig(
                                    settings,
                                    dayColumns,
                                    dayRows,
                                    preferredLanguageTag,
                                    countryMatches,
                                    cells,
                                    weekNumbers,
                                    filteredFestDays,
                                    new ResourceString(2131951796, new Object[0]),
                                    instance2.shouldShowAds());

                            final HolidayListState data_2 = new HolidayListState(
                                    holidayList,
                                    settings,
                                    preferredLanguageTag);


                            // going back stops at January of the first allowed year
                            final boolean canGoBack = month != 1 || year != instance2.getDayColors()[0];

                            // going forward stops at December of the last allowed year
                            final boolean canGoForward = month != 12 || year != instance2.getDayColors()[1];

                            String monthLabel = "";

                            if (month == 1) {
                                int lastYear = year - 1;

                                // getDayColors() is called again for each bound check, so element
                                // 0 must hold the lower year limit every time it is read.
                                if (lastYear >= instance2.getDayColors()[0]) {
                                    monthLabel = String.valueOf(lastYear);
                                }
                            } else {
                                Calendar instance3 = Calendar.getInstance();
                                final int monthOfLabel = month - 1;
                                instance3.set(Calendar.YEAR, year);
                                instance3.set(Calendar.MONTH, monthOfLabel);
                                instance3.set(Calendar.DAY_OF_MONTH, 1);
                                instance3.add(Calendar.MONTH, -1);
                                String previousMonth = instance3.getDisplayName(Calendar.MONTH, Calendar.SHORT, manager.getDisplayLocale());
                                if (previousMonth != null) {
                                    monthLabel = Xh.q_2.S0(previousMonth, ".", "").toUpperCase(Locale.ROOT);
                                }
                            }

                            String forwardMonthStr = "";

                            if (month == 12) {
                                int nextYear = year + 1;

                                // Element 1 of getDayColors() caps the forward year label the same
                                // way maxYear does in kind 2.
                                if (nextYear <= instance2.getDayColors()[1]) {
                                    forwardMonthStr = String.valueOf(nextYear);
                                }
                            } else {

                                Calendar instance3 = Calendar.getInstance();
                                final int monthOfLabel = month - 1;
                                instance3.set(Calendar.YEAR, year);
                                instance3.set(Calendar.MONTH, monthOfLabel);
                                instance3.set(Calendar.DAY_OF_MONTH, 1);
                                instance3.add(Calendar.MONTH, 1);
                                String nextMonth = instance3.getDisplayName(Calendar.MONTH, Calendar.SHORT, manager.getDisplayLocale());

                                if (nextMonth != null) {
                                    forwardMonthStr = Xh.q_2.S0(nextMonth, ".", "").toUpperCase(Locale.ROOT);
                                }
                            }

                            final MonthNavigation nav = new MonthNavigation(year,
                                    month,
                                    canGoBack,
                                    canGoForward,
                                    monthLabel,
                                    forwardMonthStr);


                            _calUiState = new MonthContentState(config,
                                    data_2,
                                    nav,
                                    data.yunoEventListMap,
                                    manager.getDisplayLocale(),
                                    state
                            );
                        } else {

                            // Same message fallback as kind 2: localized message, then plain
                            // message, then the fixed string resource.
                            final Throwable error = dayData.exception;

                            String msg = null;
                            if (error != null) {
                                msg = error.getLocalizedMessage();
                            }

                            if (msg == null) {
                                if (error != null) {
                                    msg = error.getMessage();
                                } else {
                                    msg = null;
                                }
                            }

                            TextSource textSource;
                            if (msg != null) {
                                // dynamic
                                textSource = new DynamicString(msg);
                            } else {
                                // XML
                                textSource = new ResourceString(2131951986, new Object[0]);
                            }

                            _calUiState = new MonthErrorState(textSource);
                        }

                        break;
                    }

                    case 1: {


                        // As in kind 2, a failure status skips the data entirely and builds only
                        // an error state.
                        final Throwable error = (Throwable) dayData.exception;
                        String msg = null;

                        if (error != null) {
                            msg = error.getLocalizedMessage();
                        }

                        if (msg == null) {
                            if (error != null) {
                                msg = error.getMessage();
                            } else {
                                msg = null;
                            }
                        }

                        TextSource textSource;
                        if (msg != null) {
                            // dynamic
                            textSource = new DynamicString(msg);
                        } else {
                            // XML
                            textSource = new ResourceString(2131951986, new Object[0]);
                        }

                        _calUiState = new MonthErrorState(textSource);

                        break;
                    }

                    case 2: {
                        // Loading state, as in kind 2.
                        _calUiState = MonthLoadingState.INSTANCE;
                        break;
                    }

                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }

                return _calUiState;
            }

        }

    }

}
