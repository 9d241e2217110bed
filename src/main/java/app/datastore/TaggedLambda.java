/*
 * Packs many zero-argument callbacks into one class. The $category tag picks the action invoke
 * performs, and first and second hold that action's two captured values, cast to whatever types
 * that branch expects. Several branches forward second to a Function1 held in first, two act
 * through a view model's host activity, and one builds a Geocoder. A tag with no branch does
 * nothing and returns Unit.
 */
package app.datastore;

import android.content.Context;
import android.location.Geocoder;

import androidx.compose.runtime.MutableState;

import app.calendar.coroutines.HostActivity;

import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendMonth;
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac;
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem;
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import app.calendar.notes.NotesViewModel;
import app.settings.AdsStateCollector;
import app.settings.BirthdayListStatesKt;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaggedLambda extends Lambda implements Function0 {
    /**
     * The captured values must match the types this tag's branch casts to, otherwise invoke throws
     * ClassCastException.
     */
    public final int $category;
    public final Object first;
    public final Object second;

    public TaggedLambda(int category, Object first, Object second) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.$category = category;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ($category) {
            case 6:
                AdsStateCollector adsStateCollector = (AdsStateCollector) this.first;
                HostActivity hostActivity = adsStateCollector.getActivity();
                // The loading indicator is shown only when a host activity is present; the save
                // runs either way, with a null third argument.
                if (hostActivity != null) {
                    ((BaseComposeActivity) hostActivity).showLoading();
                }
                BirthdayListStatesKt.saveBirthday(adsStateCollector, (Birthday) this.second, null);
                return Unit.INSTANCE;
            case 11:
                ((Function1) this.first).invoke((LongWeekendMonth) this.second);
                return Unit.INSTANCE;
            case 13:
                // This is the only branch that returns something other than Unit: a Geocoder for
                // the captured context and locale.
                return new Geocoder((Context) this.first, (Locale) this.second);
            case 14:
                NotesViewModel notesViewModel = (NotesViewModel) this.first;
                HostActivity hostActivity2 = notesViewModel.getActivity();
                // The host is cast to Main2Activity, so this branch requires the host activity to
                // be that class.
                if (hostActivity2 != null) {
                    ((Main2Activity) hostActivity2).addFestDayToCalendar((FestDayItem) this.second);
                }
                return Unit.INSTANCE;
            case 15:
                ((Function1) this.first).invoke((ChineseZodiac) this.second);
                return Unit.INSTANCE;
            case 18:
                ((Function1) this.first).invoke((List) this.second);
                return Unit.INSTANCE;
            case 20:
                ((Function1) this.first).invoke((CalMonth) this.second);
                return Unit.INSTANCE;
            case 24:
                List list2 = (List) this.first;
                Collection collection = (Collection) list2;
                // A null or empty list does nothing. Example: a list of one Triple runs that
                // Triple's third element as a Function0; a list of two or more flips the boolean
                // state, so false becomes true.
                if (collection != null && !collection.isEmpty()) {
                    if (list2.size() == 1) {
                        ((Function0) ((kotlin.Triple) list2.get(0)).getThird()).invoke();
                    } else {
                        MutableState toggleState2 = (MutableState) this.second;
                        toggleState2.setValue(!((Boolean) toggleState2.getValue()).booleanValue());
                    }
                }
                return Unit.INSTANCE;
            case 25:
                ((MutableState) this.second).setValue(Boolean.FALSE);
                ((Function0) ((kotlin.Triple) this.first).getThird()).invoke();
                return Unit.INSTANCE;
            case 26:
                ((Function1) this.first).invoke((DiscoverySimplified) this.second);
                return Unit.INSTANCE;
        }
        // Any tag without a case, such as 0, ends up here and has no effect.
        return Unit.INSTANCE;
    }
}
