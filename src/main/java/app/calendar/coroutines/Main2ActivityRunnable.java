/*
 * Runnable that, when run, sends one event name through the activity's navigator: index 0 sends
 * "CHANGED_LANGUAGE", 1 sends "CHANGED_THEME", and any other value sends "CALENDAR_DATA_UPDATED".
 * getNavigator is called at run time, so the event goes to whatever navigator the activity returns
 * then.
 */
package app.calendar.coroutines;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class Main2ActivityRunnable implements Runnable {
    public final int index;
    public final Main2Activity activity;

    public Main2ActivityRunnable(Main2Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Main2Activity main2Activity = this.activity;
        switch (this.index) {
            case 0: {
                int stable = Main2Activity.stable;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                main2Activity.getNavigator().sendEvent("CHANGED_LANGUAGE");
                return;
            }
            case 1: {
                int stable = Main2Activity.stable;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                main2Activity.getNavigator().sendEvent("CHANGED_THEME");
                return;
            }
            // Indexes other than 0 and 1, negative ones included, all send the calendar update
            // event.
            default: {
                int stable = Main2Activity.stable;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                main2Activity.getNavigator().sendEvent("CALENDAR_DATA_UPDATED");
                return;
            }
        }
    }
}
