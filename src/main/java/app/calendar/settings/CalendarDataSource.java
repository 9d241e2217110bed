/*
 * Reads the device's calendars and event instances through the Android calendar content provider,
 * and exposes account, colour and sync state as Kotlin flows built on a preferences DataStore. The
 * constructor wires the flows in one pass. Preference data goes through
 * CalendarRepository.catching. mapLatest collectors then produce the colour map and the account
 * list, and a 500 ms debounce of the last event-list query timestamp produces a second stream.
 * combine pairs those two streams into events. loadCalendarAccounts turns Calendars rows into
 * NcCalendarAccount objects, while getCalendarEvents queries Instances for each account over a
 * time range and expands recurring events itself with an RFC 5545 rule iterator.
 * serializeAccountColorMap writes the colour map back to the same DataStore as JSON.
 */
package app.calendar.settings;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.velrobex.calendar2u.data.model.NcCalendarAccount;
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent;
import com.velrobex.yunocalendar.revamp.data.local.prefs.ThirdPartyCalendarRepositoryImpl$userDefinedCalendarAccountColorMapType$1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.logging.AdsLogger;
import kotlinx.coroutines.flow.FlowKt;
import app.util.CrashReporter;

import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;

/**
 * Implements CalendarRepository and relies on its static helpers catching and
 * lastEventListQueryTimestamp while building the flows. Cursor column positions are kept in int
 * fields that must follow the order of the projection arrays they index.
 */
public final class CalendarDataSource implements CalendarRepository {

    /**
     * Built from the DataStore's data by mapLatest with AccountCollector, so a new preferences
     * emission cancels a mapping still running for the previous one.
     */
    public final kotlinx.coroutines.flow.Flow accountColorMap;

    public final Context context;

    /**
     * Emits the lastEventListQueryTimestamp stream only after 500 ms without a new value, and
     * drops a value equal to the one before it.
     */
    public final kotlinx.coroutines.flow.Flow debouncedAccounts;

    public final kotlinx.coroutines.CoroutineScope externalScope;

    public final com.google.gson.Gson gson;

    public final androidx.datastore.core.DataStore preferencesStore;

    /**
     * distinctUntilChanged drops equal consecutive results, so the combine in events fires again
     * only when this mapped value actually differs.
     */
    public final kotlinx.coroutines.flow.Flow simpleAccounts;

    // The device's calendars with the time of each event-list query: each pair is a fetch of their events.
    public final kotlinx.coroutines.flow.Flow events;

    public final ArrayList eventListHistory = new ArrayList<>();

    // Sum of the latest event list's fields: it changes when the device's events change.
    public final kotlinx.coroutines.flow.MutableStateFlow eventListHash = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0L);

    // The repository the event queries go through: this data source.
    public final CalendarDataSource getRepository() {
        return this;
    }

    /**
     * Starts at 0 in the constructor; lastSyncTime is its read-only StateFlow view.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow lastSyncTimeState;

    public final kotlinx.coroutines.flow.StateFlow lastSyncTime;

    /**
     * Starts at false in the constructor; isSyncing is its read-only StateFlow view.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow isSyncingState;

    public final kotlinx.coroutines.flow.StateFlow isSyncing;

    public CalendarDataSource(
            Context context,
            com.google.gson.Gson gson,
            androidx.datastore.core.DataStore otherSharedPreferencesDataStore,
            kotlinx.coroutines.CoroutineScope externalScope) {
        this.context = context;
        this.gson = gson;
        this.preferencesStore = otherSharedPreferencesDataStore;
        this.externalScope = externalScope;
        // The order here must match the index fields assigned just below: account_name at 1
        // through calendar_color at 7. _id sits at 0 and is read with a literal 0 in
        // loadCalendarAccounts.
        this.calendarProjection = new String[]{"_id", "account_name", "calendar_displayName", "ownerAccount", "account_type", "calendar_access_level", "isPrimary", "calendar_color"};
        this.accountNameIndex = 1;
        this.displayNameIndex = 2;
        this.ownerAccountIndex = 3;
        this.accountTypeIndex = 4;
        this.accessLevelIndex = 5;
        this.isPrimaryIndex = 6;
        this.colorIndex = 7;
        // This Type is passed to Gson in serializeAccountColorMap, so the map is written with its
        // declared generic type rather than the runtime class alone.
        Type type = new ThirdPartyCalendarRepositoryImpl$userDefinedCalendarAccountColorMapType$1().getType();
        this.accountColorMapType = type;
        kotlinx.coroutines.flow.Flow colorMapData = this.preferencesStore.getData();
        // Each DataStore emission goes through catching, then through AccountCollector. mapLatest
        // means only the latest preferences snapshot is ever fully mapped.
        this.accountColorMap = FlowKt.mapLatest(CalendarRepository.catching(colorMapData, new FlowWrapper(3, 1, null)), new AccountCollector(this, null));
        kotlinx.coroutines.flow.Flow preferencesFlow = this.preferencesStore.getData();
        kotlinx.coroutines.flow.Flow accountsFlow = CalendarRepository.catching(preferencesFlow, new FlowWrapper(3, 2, null));
        SimpleAccountCollector accountCollector = new SimpleAccountCollector(this, null);
        this.simpleAccounts = FlowKt.distinctUntilChanged(FlowKt.mapLatest(accountsFlow, accountCollector));
        // The chain is catching on the preferences data, then the query timestamp, then a 500 ms
        // debounce, then distinctUntilChanged. A burst of writes within half a second therefore
        // yields one value.
        this.debouncedAccounts = FlowKt.distinctUntilChanged(FlowKt.debounce(CalendarRepository.lastEventListQueryTimestamp(CalendarRepository.catching(this.preferencesStore.getData(), new FlowWrapper(3, 0, null))), 500L));
        // combine waits until both simpleAccounts and debouncedAccounts have emitted once. After
        // that it pairs the newest value from either with the latest from the other through
        // AccountEventsPairing.
        this.events = FlowKt.combine(this.simpleAccounts, this.debouncedAccounts, new AccountEventsPairing(null));
        this.lastSyncTimeState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0L);
        this.lastSyncTime = FlowKt.asStateFlow(this.lastSyncTimeState);
        this.isSyncingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isSyncing = FlowKt.asStateFlow(this.isSyncingState);
        // These indices follow the projection in getCalendarEvents: uid2445 at 1 through exdate at
        // 13. event_id at 0 and begin and end at 14 and 15 are read by literal positions instead.
        this.eventUidIndex = 1;
        this.eventTitleIndex = 2;
        this.eventDescriptionIndex = 3;
        this.eventDisplayColorIndex = 4;
        this.eventLocationIndex = 5;
        this.eventDtStartIndex = 6;
        this.eventDtEndIndex = 7;
        this.eventAllDayIndex = 8;
        this.eventDurationIndex = 9;
        this.eventRruleIndex = 10;
        this.eventRdateIndex = 11;
        this.eventExruleIndex = 12;
        this.eventExdateIndex = 13;
        // Both startup jobs are launched on the external scope once every field is assigned.
        app.coroutines.CoroutineLauncher.launch(externalScope, null, null, new CalendarDataSourceInitAccounts(this, null), 3);
        app.coroutines.CoroutineLauncher.launch(externalScope, null, null, new CalendarDataSourceInitSync(this, null), 3);
    }

    public final String[] calendarProjection;
    public final int accountNameIndex;
    public final int displayNameIndex;
    public final int ownerAccountIndex;
    public final int accountTypeIndex;
    public final int accessLevelIndex;
    public final int isPrimaryIndex;
    public final int colorIndex;
    public final Type accountColorMapType;
    public final int eventUidIndex;
    public final int eventTitleIndex;
    public final int eventDescriptionIndex;
    public final int eventDisplayColorIndex;
    public final int eventLocationIndex;
    public final int eventDtStartIndex;
    public final int eventDtEndIndex;
    public final int eventAllDayIndex;
    public final int eventDurationIndex;
    public final int eventRruleIndex;
    public final int eventRdateIndex;
    public final int eventExruleIndex;
    public final int eventExdateIndex;

    /**
     * Static, taking the data source only for its projection and column indices. A SQLiteException
     * is printed and reported, and the rows read so far are returned. A SecurityException, such as
     * the one the provider throws without calendar read permission, is ignored the same way but
     * not reported.
     */
    public static final ArrayList<NcCalendarAccount> loadCalendarAccounts(CalendarDataSource dataSource, Context context) {
        ArrayList<NcCalendarAccount> accounts = new ArrayList<>();
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = CalendarContract.Calendars.CONTENT_URI;
            Cursor cursor = contentResolver.query(uri, dataSource.calendarProjection, "", null, null);
            // A null cursor leaves the list empty.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long calendarId = cursor.getLong(0);
                    String accountName = cursor.getString(dataSource.accountNameIndex);
                    String displayName = cursor.getString(dataSource.displayNameIndex);
                    String ownerAccount = cursor.getString(dataSource.ownerAccountIndex);
                    String accountType = cursor.getString(dataSource.accountTypeIndex);
                    String accessLevel = cursor.getString(dataSource.accessLevelIndex);
                    int isPrimary = cursor.getInt(dataSource.isPrimaryIndex);
                    int color = cursor.getInt(dataSource.colorIndex);
                    // The account-type checks only log; every row is added whatever its type.
                    if (accountType != null && accountType.contentEquals("com.osp.app.signin")) {
                        AdsLogger.log("com.osp.app.signin calendar accountType found");
                    } else if (accountType != null && !accountType.contentEquals("com.google")) {
                        AdsLogger.log(accountType + " non Google-calendar accountType found.");
                    }
                    // isPrimary becomes true only for the value 1; any other integer gives false.
                    accounts.add(new NcCalendarAccount(calendarId, accountName, displayName, ownerAccount, accountType, accessLevel, isPrimary == 1, color));
                }
                // The cursor is closed after the last row is read.
                cursor.close();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
            CrashReporter.report(e);
        } catch (SecurityException ignored) {
        }
        kotlin.collections.CollectionsKt.toList(accounts);
        return accounts;
    }

    /**
     * Returns one NcCalendarEvent for each non-recurring instance row, and one for each
     * rule-expanded occurrence of a recurring event, across all given accounts. Events are grouped
     * by account in list order, and each account's rows come sorted by dtstart.
     */
    public final ArrayList getCalendarEvents(Context context, Calendar calendarStart, Calendar calendarEnd, List accounts) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // The Instances URI takes the range start and end in milliseconds as path segments; the
        // provider expands instances within that window.
        ContentUris.appendId(builder, calendarStart.getTimeInMillis());
        ContentUris.appendId(builder, calendarEnd.getTimeInMillis());
        Uri instancesUri = builder.build();
        String[] projection = {"event_id", "uid2445", "title", "description", "displayColor", "eventLocation", "dtstart", "dtend", "allDay", "duration", "rrule", "rdate", "exrule", "exdate", "begin", "end"};
        ArrayList events = new ArrayList();
        try {
            int size = accounts.size();
            for (int i = 0; i < size; i++) {
                AdsLogger.log("getCalendarEvents account " + i + ": " + ((NcCalendarAccount) accounts.get(i)).getLabel());
                long startMillis = calendarStart.getTimeInMillis();
                long endMillis = calendarEnd.getTimeInMillis();
                // The calendar id goes into the selection text as a quoted literal, while owner
                // and account name are bound as arguments.
                long calendarId = ((NcCalendarAccount) accounts.get(i)).id;
                String escapedAccountName = null;
                String ownerAccount = ((NcCalendarAccount) accounts.get(i)).ownerAccount;
                String escapedOwnerAccount = ownerAccount != null ? kotlin.text.StringsKt.replace(ownerAccount, "'", "'", false) : null;
                String accountName = ((NcCalendarAccount) accounts.get(i)).accountName;
                if (accountName != null) {
                    escapedAccountName = kotlin.text.StringsKt.replace(accountName, "'", "'", false);
                }
                // The Instances URI already limits by begin and end; this selection also limits by
                // begin and binds owner and account name as arguments. String.valueOf turns a
                // null name into the text "null", which then matches no row.
                Cursor cursor = contentResolver.query(instancesUri, projection, "begin >= " + startMillis + " and begin <= " + endMillis + " and visible = 1 and deleted != 1 and calendar_id = '" + calendarId + "' and ownerAccount = ? and account_name = ?", new String[]{String.valueOf(escapedOwnerAccount), String.valueOf(escapedAccountName)}, "dtstart ASC");
                // The loop ends at once on a null cursor, or when moveToNext finds no further row.
                while (cursor != null) {
                    if (!cursor.moveToNext()) {
                        break;
                    }
                    long eventId = cursor.getLong(0);
                    // The uid2445 column is read as a long.
                    long uid = cursor.getLong(this.eventUidIndex);
                    String title = cursor.getString(this.eventTitleIndex);
                    String description = cursor.getString(this.eventDescriptionIndex);
                    int displayColor;
                    try {
                        // If the colour column cannot be read as an int, the event gets the
                        // platform's holo_green_light colour and the error text is passed on with
                        // the context.
                        displayColor = cursor.getInt(this.eventDisplayColorIndex);
                    } catch (IllegalArgumentException e) {
                        displayColor = androidx.core.content.ContextCompat.getColor(context, android.R.color.holo_green_light);
                        String message = e.getMessage();
                        if (TextUtils.isEmpty(message)) {
                            com.google.common.util.concurrent.o_2.M(context, "Error", "CalendarEventUtil (displayColor) - no message");
                        } else {
                            com.google.common.util.concurrent.o_2.M(context, "Error", "CalendarEventUtil (displayColor) - " + message);
                        }
                    }
                    String location = cursor.getString(this.eventLocationIndex);
                    long dtStart = cursor.getLong(this.eventDtStartIndex);
                    long dtEnd = cursor.getLong(this.eventDtEndIndex);
                    int allDay = cursor.getInt(this.eventAllDayIndex);
                    String duration = cursor.getString(this.eventDurationIndex);
                    String rrule = cursor.getString(this.eventRruleIndex);
                    String rdate = cursor.getString(this.eventRdateIndex);
                    String exrule = cursor.getString(this.eventExruleIndex);
                    String exdate = cursor.getString(this.eventExdateIndex);
                    // Only a non-empty rrule takes the expansion path; a null or empty rule is
                    // handled as a single event below.
                    if (rrule != null && rrule.length() != 0) {
                        // a recurring event is expanded only once, from its first row
                        int eventCount = events.size();
                        boolean alreadyAdded = false;
                        // The scan covers every event collected so far, including other accounts'
                        // events. So the first instance row for an event id triggers expansion,
                        // and later rows with that id add nothing.
                        for (int j = 0; j < eventCount; j++) {
                            if (((NcCalendarEvent) events.get(j)).getEventId() == eventId) {
                                alreadyAdded = true;
                            }
                        }
                        if (!alreadyAdded) {
                            try {
                                org.dmfs.rfc5545.recur.RecurrenceRule recurrenceRule = new org.dmfs.rfc5545.recur.RecurrenceRule(rrule);
                                org.dmfs.rfc5545.DateTime firstStart = new org.dmfs.rfc5545.DateTime(dtStart);
                                Object dateTimeConstant = org.dmfs.rfc5545.DateTime.UTC;
                                calendarEnd.getTimeInMillis();
                                // Iteration starts at the event's own dtStart, not at
                                // calendarStart. Occurrences are produced from the first one
                                // onward, and only calendarEnd stops them.
                                org.dmfs.rfc5545.recur.RecurrenceRuleIterator occurrences = recurrenceRule.iterator(firstStart);
                                String logTag = UUID.randomUUID().toString();
                                // The counter is decremented only for infinite rules. A finite
                                // rule runs until it is exhausted or passes calendarEnd.
                                int remaining = 1000;
                                while (occurrences.hasNext()) {
                                    // endless rules are cut off after 1000 occurrences
                                    if (recurrenceRule.isInfinite()) {
                                        if (remaining <= 0) {
                                            break;
                                        }
                                        remaining--;
                                    }
                                    org.dmfs.rfc5545.DateTime next = occurrences.nextDateTime();
                                    // Occurrences come in ascending order, so the first one
                                    // starting after calendarEnd ends the expansion.
                                    if (next.getTimestamp() > calendarEnd.getTimeInMillis()) {
                                        break;
                                    }
                                    AdsLogger.debug(logTag + " Repetitive Event Next Instance: " + next);
                                    // This Calendar is in the default time zone and is used only
                                    // to read dtStart's hour of day for the shift below.
                                    Calendar calendarInstance = Calendar.getInstance();
                                    calendarInstance.setTimeInMillis(dtStart);
                                    long instanceStart = next.getTimestamp();
                                    // Each expanded occurrence keeps the span of its instance
                                    // row (end minus begin).
                                    long instanceEnd = next.getTimestamp() + (cursor.getLong(15) - cursor.getLong(14));
                                    // shift the occurrence by a day when the time zone offset moves it across midnight
                                    if (TimeZone.getDefault().getRawOffset() > 0) {
                                        // For example, a raw offset of +9 h gives 9, so an event
                                        // whose start hour is 03:00 has both ends moved back a
                                        // day, while one at 10:00 is left alone. getRawOffset
                                        // leaves daylight saving out.
                                        if (TimeZone.getDefault().getRawOffset() / 3600000 > calendarInstance.get(Calendar.HOUR_OF_DAY)) {
                                            instanceStart -= TimeUnit.DAYS.toMillis(1L);
                                            instanceEnd -= TimeUnit.DAYS.toMillis(1L);
                                        }
                                    } else if (TimeZone.getDefault().getRawOffset() / 3600000 + 24 < calendarInstance.get(Calendar.HOUR_OF_DAY)) {
                                        instanceStart += TimeUnit.DAYS.toMillis(1L);
                                        instanceEnd += TimeUnit.DAYS.toMillis(1L);
                                    }
                                    // Null text fields become empty strings before constructing
                                    // the event. The variables are reused across occurrences, so
                                    // each one is replaced at most once.
                                    if (title == null) {
                                        title = "";
                                    }
                                    if (description == null) {
                                        description = "";
                                    }
                                    if (location == null) {
                                        location = "";
                                    }
                                    if (duration == null) {
                                        duration = "";
                                    }
                                    if (rdate == null) {
                                        rdate = "";
                                    }
                                    if (exrule == null) {
                                        exrule = "";
                                    }
                                    if (exdate == null) {
                                        exdate = "";
                                    }
                                    // Start and end are each passed twice, with the shifted
                                    // occurrence times in both places.
                                    events.add(new NcCalendarEvent(eventId, uid, title, description, displayColor, location, instanceStart, instanceStart, instanceEnd, instanceEnd, allDay, duration, rrule, rdate, exrule, exdate, (NcCalendarAccount) accounts.get(i)));
                                }
                            } catch (InvalidRecurrenceRuleException e) {
                                e.printStackTrace();
                                CrashReporter.report(e);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                                CrashReporter.report(e);
                            }
                        }
                    } else {
                        // Non-recurring rows use the event's own dtstart and dtend rather than the
                        // instance's begin and end columns.
                        if (title == null) {
                            title = "";
                        }
                        if (description == null) {
                            description = "";
                        }
                        if (location == null) {
                            location = "";
                        }
                        if (duration == null) {
                            duration = "";
                        }
                        if (rrule == null) {
                            rrule = "";
                        }
                        if (rdate == null) {
                            rdate = "";
                        }
                        if (exrule == null) {
                            exrule = "";
                        }
                        if (exdate == null) {
                            exdate = "";
                        }
                        events.add(new NcCalendarEvent(eventId, uid, title, description, displayColor, location, dtStart, dtStart, dtEnd, dtEnd, allDay, duration, rrule, rdate, exrule, exdate, (NcCalendarAccount) accounts.get(i)));
                    }
                }
                // The cursor is closed after each account's rows are read, before the next
                // account's query.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The result is passed to CollectionsKt.toList before returning, as the account list is.
            kotlin.collections.CollectionsKt.toList(events);
            return events;
        } catch (SecurityException e) {
            e.printStackTrace();
            CrashReporter.report(e);
            return events;
        } catch (SQLiteException e) {
            e.printStackTrace();
            CrashReporter.report(e);
            return events;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(e);
            return events;
        }
    }

    /**
     * Written in continuation-passing form: it returns COROUTINE_SUSPENDED when the DataStore edit
     * suspends, and Unit once the write has completed without suspending.
     */
    public final Object serializeAccountColorMap(HashMap map, kotlin.coroutines.Continuation continuation) {
        String json = this.gson.toJson(map, this.accountColorMapType);
        // The JSON result is checked by Intrinsics.checkNotNull before it is written.
        kotlin.jvm.internal.Intrinsics.checkNotNull(json);
        ColorMapSerializerCollector serializer = new ColorMapSerializerCollector(this, json, null);
        // PreferencesKt.edit runs ColorMapSerializerCollector, which holds the JSON string, inside
        // the DataStore's edit transaction.
        Object value = androidx.datastore.preferences.core.PreferencesKt.edit(this.preferencesStore, serializer, continuation);
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Any result other than the suspension marker is turned into Unit, so callers see only
        // those two values.
        if (value != coroutineState) {
            value = unit;
        }
        return value == coroutineState ? value : unit;
    }
}
