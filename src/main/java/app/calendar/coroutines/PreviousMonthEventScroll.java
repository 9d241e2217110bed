/*
 * Sends the host activity to the interactive calendar for the month before the current one, using
 * the device clock. It loads that year's events from the view model's CalendarDataManager and
 * looks for the first item of type 1 in the target month. When one is found, Main2Activity is
 * asked to show the item's year and one-based month. The lookup runs inside invokeSuspend without
 * suspending, and a missing navigator leaves the call with no visible effect.
 */
package app.calendar.coroutines;

import com.velrobex.yunocalendar.model.MainScreenActionItem;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import app.calendar.CalendarDataManager;
import app.events.EventsKt;

import java.util.ArrayList;
import java.util.Calendar;
import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PreviousMonthEventScroll extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel $mainViewModel;

    /**
     * The continuation goes to SuspendLambda with arity 2, matching the pair of arguments that
     * invoke casts.
     */
    public PreviousMonthEventScroll(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.$mainViewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreviousMonthEventScroll($mainViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance runs the body for each call, and Unit is returned whatever invokeSuspend
        // produces.
        PreviousMonthEventScroll scroll = (PreviousMonthEventScroll) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scroll.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Calendar calendar = Calendar.getInstance();
        // Adding 1 to the zero-based Calendar.MONTH gives 1 for January, the only month for which
        // the year has to change.
        int month = calendar.get(2) + 1;
        int year = calendar.get(1);
        // January steps back to December of the previous year, so the list for year - 1 is
        // searched for zero-based month 11.
        if (month == 1) {
            // Get events for previous year
            CalendarDataManager dataManager = (CalendarDataManager) $mainViewModel.dataManager;
            ArrayList eventsList = EventsKt.getEvents(dataManager.eventSource, dataManager.getRegion(), year - 1);
            
            int index = 0;
            int size = eventsList.size();
            while (true) {
                if (index >= size) {
                    // With no match, the index resets to 0, so the first item is used only if it
                    // has type 1; an empty list yields null from getOrNull and ends the call
                    // quietly.
                    index = 0;
                    break;
                } else if (((MainScreenActionItem) eventsList.get(index)).getType() == 1 && ((MainScreenActionItem) eventsList.get(index)).getMonth() == 11) {
                    break;
                } else {
                     index++;
                }
            }
            MainScreenActionItem item = (MainScreenActionItem) CollectionsKt.getOrNull(eventsList, index);
            if (item != null && item.getType() == 1) {
                // The navigator is cast to Main2Activity, and the + 1 converts the item's
                // zero-based month, so a December item is sent as 12.
                HostActivity navigator = $mainViewModel.navigator;
                if (navigator != null) {
                    ((Main2Activity) navigator).navigateToInteractiveCalendar(((MainScreenActionItem) eventsList.get(index)).getYear(), ((MainScreenActionItem) eventsList.get(index)).getMonth() + 1);
                }
            }
        } else {
            Calendar calInstance = Calendar.getInstance();
            int currentYear = calInstance.get(1);
            int currentMonth = calInstance.get(2);
            CalendarDataManager dataManager = (CalendarDataManager) $mainViewModel.dataManager;
            ArrayList eventsList = EventsKt.getEvents(dataManager.eventSource, dataManager.getRegion(), currentYear);
            
            // From February on, the target is one month earlier in zero-based form. In March,
            // get(2) is 2, so the target is 1, and a matching February item is sent with month 2.
            int targetMonth = currentMonth - 1;
            int index = 0;
            int size = eventsList.size();
             while (true) {
                if (index >= size) {
                    // This is the same first-item fallback as in the January branch.
                    index = 0;
                    break;
                } else if (((MainScreenActionItem) eventsList.get(index)).getType() == 1 && ((MainScreenActionItem) eventsList.get(index)).getMonth() == targetMonth) {
                    break;
                } else {
                     index++;
                }
            }
            MainScreenActionItem item = (MainScreenActionItem) CollectionsKt.getOrNull(eventsList, index);
            if (item != null && item.getType() == 1) {
                HostActivity navigator = $mainViewModel.navigator;
                if (navigator != null) {
                    ((Main2Activity) navigator).navigateToInteractiveCalendar(((MainScreenActionItem) eventsList.get(index)).getYear(), ((MainScreenActionItem) eventsList.get(index)).getMonth() + 1);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
