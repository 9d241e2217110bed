/*
 * Turns one-argument callbacks from the main screen into actions on Main2Activity, selected by the
 * id given at construction. Ids 0 to 2 take a date key string: they open the almanac screen, open
 * flight search, or pass the key together with the activity to p_2.Q inside a DateKeyCallback.
 * Every other id takes a kotlinx LocalDate, formats it with the current settings and shows it as a
 * message. A null or wrongly typed argument throws before any activity work starts.
 */
package app.calendar.coroutines;

import android.content.Intent;

import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.main.DateKeyCallback;
import app.settings.Settings;
import app.util.DateUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivityAction extends Lambda implements Function1 {
    public final int $actionId;
    public final Main2Activity $activity;

    /**
     * The id is stored unchecked, so any value outside 0 to 2, including a negative one, reaches
     * the LocalDate branch.
     */
    public MainActivityAction(Main2Activity activity, int i) {
        super(1);
        this.$actionId = i;
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object any) {
        switch ($actionId) {
            case 0: {
                String it = (String) any;
                Intrinsics.checkNotNullParameter(it, "dateKey");
                Main2Activity activity = this.$activity;
                Intrinsics.checkNotNullParameter(activity, "context");
                Intent intent = new Intent(activity, AlmanacActivity.class);
                // The key is carried under the "date" extra, which is the name the almanac
                // activity has to read.
                intent.putExtra("date", it);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                String it = (String) any;
                Intrinsics.checkNotNullParameter(it, "dateKey");
                Main2Activity activity2 = this.$activity;
                Intrinsics.checkNotNullParameter(activity2, "activity");
                Intent intent = new Intent(activity2, FlightSearchActivity.class);
                intent.putExtra("DEPARTURE_DATE_KEY", it);
                // Besides the departure key, a boolean extra set to true marks this launch as
                // coming from the interactive calendar screen.
                intent.putExtra("IS_FROM_INTERACTIVE_CALENDAR_SCREEN", true);
                activity2.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 2: {
                String any2 = (String) any;
                Intrinsics.checkNotNullParameter(any2, "dateKey");
                Main2Activity activity3 = this.$activity;
                int i2 = Main2Activity.REQUEST_CODE_SETTINGS;
                
                // The same activity is passed both directly and inside the callback object.
                com.google.common.util.concurrent.p_2.Q(activity3, new DateKeyCallback(any2, activity3));
                return Unit.INSTANCE;
            }
            default: {
                kotlinx.datetime.LocalDate localDate = (kotlinx.datetime.LocalDate) any;
                
                Intrinsics.checkNotNullParameter(localDate, "localDate");
                DateUtils.toDate(localDate);
                new SimpleDateFormat("EEEE", Locale.UK);
                
                Main2Activity activity4 = this.$activity;
                String str = "".subSequence(0, 0).toString();
                // formatDate receives the activity and the settings object returned by
                // Settings.get() at call time, so the text depends on whatever settings are
                // current.
                Object obj = DateUtils.formatDate(localDate, activity4, Settings.get());
                
                StringBuilder sb = new StringBuilder();
                // The message is built as a string resource, then a colon and line break, then the
                // formatted date, so the label and the date appear on separate lines.
                sb.append(activity4.getString(2131951909));
                sb.append(":\n");
                sb.append(obj);
                
                activity4.showMessage(sb.toString(), str);
                // This runs only after the message has been shown, with the fixed pair "Action"
                // and "Converted Date".
                com.google.common.util.concurrent.o_2.M(activity4, "Action", "Converted Date");
                return Unit.INSTANCE;
            }
        }
    }
}
