/*
 * Runs one lambda body chosen by the kind number, using the two bound values `first` and `second`
 * as that kind's receiver and argument. The three public fields must be set before `invoke` runs.
 * `invoke` casts the values to the types its case expects, so a value of the wrong type for the
 * kind throws ClassCastException. The callback kinds return Unit, kind 13 returns a Boolean, and
 * kinds 14 and 21 build a map keyed by year.
 */
package ui.compose;

import app.calendar.CalendarRepository;
import app.calendar.CalendarDataManager;
import app.consent.ConsentManager;
import app.festday.FestDayViewModel;
import app.interactive.InteractiveContent;
import app.interactive.InteractiveUiState;
import app.interactive.InteractiveUiStateReady;
import app.interactive.InteractiveViewModel;
import app.interactive.ShowMonthPickerBlock;
import app.list.ListAction;
import app.list.ListEntry;
import app.navigation.ScreenNavigator;
import app.picker.PickerOption;
import app.picker.PickerValueOption;
import app.picker.SwitchState;
import app.yearlist.YearListViewModel;
import B.M0;
import B.W_2;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.velrobex.yunocalendar.model.Region;
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The app's kinds of SwitchLambda that can't compile (this file stays in leftout.txt), moved out of
 * SwitchLambda.java unchanged:
 * - 9, 26, 27, a picker value and a list's entry and action: PickerOption/PickerValueOption,
 *   ListEntry and app.list.ListAction exist nowhere.
 * - 12-14, the interactive screen's switch, sections and years: InteractiveViewModel has no
 *   onSwitchClick or getYearRange, SwitchState, InteractiveContent and InteractiveUiStateReady exist
 *   nowhere, and the calendar data's year map `Hg.a_2.P` is not in the stand-in.
 * - 21, the year list's years: YearListViewModel exists nowhere, and `Hg.a_2.P` as in 14.
 */
final class SwitchLambdaUnbuilt {

    /** The merged lambda's kind and bound values, as SwitchLambda holds them. */
    public int kind;
    /**
     * The receiver of the kind: a Function1 for 9, 26 and 27, a view model for 12, 14 and 21, and
     * a Ref.ObjectRef holding a MutableState for 13.
     */
    public Object first;
    /**
     * The argument of the kind: an option, a State, a UI state, a data manager, an entry or an
     * action, cast in `invoke` to match the kind.
     */
    public Object second;

    /**
     * Returns Unit.INSTANCE for the callback kinds, a Boolean for 13, a HashMap for 14 and 21, and
     * null for any kind without a case.
     */
    public final Object invoke() {
        switch (kind) {
            case 9: {
                // Reads the Integer `b` from the option that `second` wraps and hands it to the
                // callback held in `first`.
                Integer value = ((PickerValueOption) (PickerOption) this.second).option.b;
                ((Function1) this.first).invoke(value);
                return Unit.INSTANCE;
            }
            case 12: {
                // The State's value is read when the lambda runs, not when it was built, so the
                // click reaches the view model only if the switch is not DISABLED at that moment.
                if (((SwitchState) ((androidx.compose.runtime.State) this.second).getValue()) != SwitchState.DISABLED) {
                    ((InteractiveViewModel) this.first).onSwitchClick();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                InteractiveContent content = ((InteractiveUiStateReady) (InteractiveUiState) this.second).content;
                // The || short-circuits, and && runs only if it is true. When neither section is
                // visible, the MutableState is not read at all. Because `first` is a Ref, its
                // holder can swap the MutableState after capture, and this reads whichever one the
                // Ref holds now.
                return (content.firstSectionVisible || content.secondSectionVisible)
                        && (Boolean) ((androidx.compose.runtime.MutableState) ((Ref.ObjectRef) this.first).element).getValue();
            }
            case 14: {
                HashMap map = new HashMap();
                InteractiveViewModel viewModel = (InteractiveViewModel) this.first;
                // Index 0 is the first year and index 1 the last, and both are included in the
                // map.
                int firstYear = viewModel.getYearRange()[0];
                int lastYear = viewModel.getYearRange()[1];
                // A range of 2025 to 2027 gives three keys: 2025, 2026 and 2027. If the last year
                // is below the first, the loop never runs and the map comes back empty.
                for (int year = firstYear; year <= lastYear; year++) {
                    // The cast to CalendarRepository happens inside the loop, so a manager of
                    // another class throws at the first year. With an empty range it never throws.
                    CalendarDataManager calendarDataManager = (CalendarDataManager) this.second;
                    CalendarRepository calendarRepository = (CalendarRepository) calendarDataManager;
                    // Each year's value comes from the repository's data, its config and that
                    // year, stored under the boxed year.
                    map.put(year, Hg.a_2.P(calendarRepository.data, calendarRepository.getConfig(), year));
                }
                return map;
            }
            case 21: {
                HashMap map = new HashMap();
                YearListViewModel viewModel = (YearListViewModel) this.first;
                // This builds the same year map as kind 14, but takes the year range from the year
                // list's view model.
                int firstYear = viewModel.getYearRange()[0];
                int lastYear = viewModel.getYearRange()[1];
                for (int year = firstYear; year <= lastYear; year++) {
                    CalendarDataManager calendarDataManager = (CalendarDataManager) this.second;
                    CalendarRepository calendarRepository = (CalendarRepository) calendarDataManager;
                    map.put(year, Hg.a_2.P(calendarRepository.data, calendarRepository.getConfig(), year));
                }
                return map;
            }
            // `second` is cast to a ListEntry before the call, so a value of the wrong type fails
            // before the callback runs.
            case 26:
                ((Function1) this.first).invoke((ListEntry) this.second);
                return Unit.INSTANCE;
            // As with kind 26, the cast to ListAction comes first, and the action is passed to the
            // callback unchanged.
            case 27:
                ((Function1) this.first).invoke((ListAction) this.second);
                return Unit.INSTANCE;
            default:
                // A kind with no case here returns null instead of throwing.
                return null;
        }
    }
}
