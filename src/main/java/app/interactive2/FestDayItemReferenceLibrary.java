/*
 * Runs one of several single-argument behaviours on the bound receiver, chosen by the stored
 * origin number. Origins 2 and 3 move focus for a FocusEvent's direction between a FocusBridge's
 * host view and the owner view, and return a FocusResult. Origins 6 to 14 and the default case map
 * or test a value through the receiver as a ValueMapper, EnumLabelMapper, ValuePredicate or
 * NoOpValidator. Both receiver and $classOrigin must be set before invoke, because each case casts
 * receiver to the type its origin needs, and a mismatch throws ClassCastException.
 */
package app.interactive2;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import app.calendar.coroutines.HostActivity;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.U;
import com.google.common.util.concurrent.o_2;
import com.velrobex.calendar2u.data.model.CalendarCellItem;
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.List;
import app.calendar.notes.HolidaySummaryLoader;
import app.calendar.notes.NotesViewModel;
import interop.FocusBridge;
import interop.FocusViews;
import focus.FocusDirections;
import focus.FocusEvent;
import androidx.compose.ui.focus.FocusOwner;
import focus.FocusResult;
import nodes.NodeOwners;
import calendar.monthcells.CellsRefresher;
import monthcells.CellsViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import mapping.EnumIndexMapping;
import mapping.EnumLabelMapper;
import mapping.NoOpValidator;
import mapping.ValueMapper;
import mapping.ValuePredicate;
import text.TextBuilders;
import values.MappedValue;
import kotlin.jvm.functions.Function1;
import app.base.BasePresenter;
import cell.CellViewModel;

/**
 * The library part that the shrinker merged into the app's FestDayItemReference (this file stays in
 * leftout.txt), moved out unchanged: origins 2-3 are Compose UI's focus moves between the Compose and
 * the Android views (FocusBridge, FocusViews, FocusDirections, NodeOwners), 6-14 and the default
 * kotlinx-datetime's format field mappers and validators (ValueMapper, EnumLabelMapper, ValuePredicate,
 * NoOpValidator), all internals under the names given them here.
 */
final class FestDayItemReferenceLibrary {

    /** The merged reference's bound receiver and origin, as FestDayItemReference holds them. */
    public Object receiver;
    /**
     * Picks the switch case in invoke. Any value other than 2, 3 and 6 to 14 reaches the default
     * case, which treats receiver as a ValueMapper whose result must be an Integer.
     */
    public int $classOrigin;

    /**
     * p0 is a FocusEvent for origins 2 and 3 and the value to map or test for the others, so the
     * result's type depends on the origin.
     */
    public final Object invoke(Object p0) {
        switch ($classOrigin) {
            case 2: {
                int direction = ((FocusEvent) p0).direction;
                FocusBridge owner = (FocusBridge) this.receiver;
                // Throws NullPointerException here if receiver is null, before any view is read.
                owner.getClass();

                FocusResult result;
                View hostView = FocusViews.getHostView(owner);
                // Origin 2 reports Handled at once when the host view or one of its descendants
                // already has focus; only otherwise does it try to move focus.
                if (hostView.isFocused() || hostView.hasFocus()) {
                    result = FocusResult.Handled;
                } else {
                    FocusOwner focusOwner = NodeOwners.requireOwner(owner).getFocusOwner();
                    View ownerView = (View) NodeOwners.requireOwner(owner);
                    // The move starts from a rectangle built from the focus owner, the owner view
                    // and the host view, and the case reports Handled only if moveFocus returns
                    // true.
                    boolean moveFocus = FocusDirections.moveFocus(hostView, FocusDirections.toAndroidDirection(direction), FocusViews.getFocusRect(focusOwner, ownerView, hostView));
                    result = moveFocus ? FocusResult.Handled : FocusResult.NotHandled;
                }
                return result;
            }
            case 3: {
                int direction = ((FocusEvent) p0).direction;
                FocusBridge owner = (FocusBridge) this.receiver;
                owner.getClass();

                View hostView = FocusViews.getHostView(owner);
                // Origin 3: when focus is not inside the host view there is nothing to leave, so
                // the event counts as handled.
                if (!hostView.hasFocus()) return FocusResult.Handled;

                FocusOwner focusOwner = NodeOwners.requireOwner(owner).getFocusOwner();
                View ownerView = (View) NodeOwners.requireOwner(owner);

                // A host view that is not a ViewGroup has no descendants to search
                if (!(hostView instanceof ViewGroup)) {
                    // With no descendants to search, focus goes straight back to the owner view.
                    // If the owner view refuses it, the case throws instead of returning
                    // NotHandled.
                    if (ownerView.requestFocus()) {
                        return FocusResult.Handled;
                    } else {
                        throw new IllegalStateException("host view did not take focus".toString());
                    }
                }

                Rect focusRect = FocusViews.getFocusRect(focusOwner, ownerView, hostView);
                Integer androidDirection = FocusDirections.toAndroidDirection(direction);
                // A direction with no Android equivalent falls back to FOCUS_DOWN, so a null from
                // toAndroidDirection searches downward.
                int direction2 = androidDirection != null ? androidDirection.intValue() : View.FOCUS_DOWN;

                // Search from the last focused view if there is one, else from the focus rectangle
                FocusFinder finder = FocusFinder.getInstance();
                View lastFocusedView = owner.lastFocusedView;
                View next;
                if (lastFocusedView != null) {
                    // When a last focused view is known, the search starts from it instead of the
                    // rectangle; both searches cast the owner view to ViewGroup.
                    next = finder.findNextFocus((ViewGroup) ownerView, lastFocusedView, direction2);
                } else {
                    next = finder.findNextFocusFromRect((ViewGroup) ownerView, focusRect, direction2);
                }

                // A found view counts only if it lies within the host view. It then takes focus
                // with the same direction and rectangle, and the case returns NotHandled.
                if (next != null && FocusViews.containsView(hostView, next)) {
                    next.requestFocus(direction2, focusRect);
                    return FocusResult.NotHandled;
                }
                // When no view is found, or the one found lies outside the host view, focus
                // returns to the owner view; if that fails, the case throws.
                if (ownerView.requestFocus()) {
                    return FocusResult.Handled;
                } else {
                    throw new IllegalStateException("host view did not take focus".toString());
                }
            }
            // Origins 6, 11, 13, 14 and the default case all call the receiver's map and differ
            // only in how they cast its result, so a result of another type throws
            // ClassCastException.
            case 6:
                return (MappedValue) ((ValueMapper) this.receiver).map(p0);

            case 7: {
                EnumLabelMapper mapper = (EnumLabelMapper) this.receiver;
                EnumIndexMapping mapping = mapper.mapping;
                // Origin 7 subtracts the mapping's offset from the mapped index to pick a label:
                // index 3 with offset 1 reads labels[2].
                int index = ((Number) mapping.mapper.map(p0)).intValue();
                String label = (String) CollectionsKt.getOrNull(index - mapping.offset, mapper.labels);
                // An index out of range, or a null label, returns the "does not have a
                // corresponding string representation" message as the result rather than throwing.
                return label == null ? TextBuilders.join(TextBuilders.wrap(index, "The value ", " of "), mapping.label,
                        " does not have a corresponding string representation") : label;
            }
            case 8:
                // Origin 8 reads the value through the receiver's accessor, with no mapping.
                return ((ValueMapper) this.receiver).accessor.get(p0);

            case 9:
                // Origin 9 returns the predicate's test result unchanged.
                return ((ValuePredicate) this.receiver).test(p0);

            // Origin 10 only checks the receiver for null and accepts every value.
            case 10: {
                ((NoOpValidator) this.receiver).getClass();
                return Boolean.TRUE;
            }
            case 11: {
                Integer result = (Integer) ((ValueMapper) this.receiver).map(p0);
                return result;
            }
            case 12: {
                throw null;
            }
            case 13: {
                Integer result = (Integer) ((ValueMapper) this.receiver).map(p0);
                return result;
            }
            case 14: {
                String result = (String) ((ValueMapper) this.receiver).map(p0);
                return result;
            }
            default: {
                Integer result = (Integer) ((ValueMapper) this.receiver).map(p0);
                return result;
            }
        }
    }
}
