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
 * The app's origins of FestDayItemReference that can't compile (this file stays in leftout.txt), moved
 * out of FestDayItemReference.java unchanged:
 * - 0, a holiday's image tapped: Main2Activity has no showFestDayPhoto, and FestDayItem has no image.
 * - 4, a cell's item set: CellViewModel exists nowhere (the settings preview's MonthViewModel.cellItem
 *   is the nearest, and nothing creates this reference to set it).
 * - 5, the cells refreshed: the left-out CellsRefresher, and CellsViewModel exists nowhere.
 */
final class FestDayItemReferenceUnbuilt {

    /** The merged reference's bound receiver and origin, as FestDayItemReference holds them. */
    public Object receiver;
    /**
     * Selects the case in invoke. Every origin other than 0, 4 and 5 returns null.
     */
    public int $classOrigin;

    public final Object invoke(Object p0) {
        switch ($classOrigin) {
            case 0: {
                FestDayItem item = (FestDayItem) p0;
                // A null item throws before anything is logged.
                Intrinsics.checkNotNullParameter(item, "p0");
                BasePresenter viewModel = (NotesViewModel) this.receiver;
                // A null receiver throws NullPointerException before host is read.
                viewModel.getClass();
                HostActivity activity = (HostActivity) viewModel.host;
                // Both calls are skipped while no host is attached, so clicks before binding are
                // dropped without an error.
                if (activity != null)
                    ((BaseComposeActivity) activity).logEvent("Interactive onFestDayItemImageClick", "Interactive Screen");
                // host is read again, so a host that goes away after the log skips the photo.
                HostActivity activity2 = (HostActivity) viewModel.host;
                if (activity2 != null)
                    ((Main2Activity) activity2).showFestDayPhoto(item);
                return Unit.INSTANCE;
            }
            case 4: {
                CalendarCellItem newItem = (CalendarCellItem) p0;
                // A null item throws before the state is read.
                Intrinsics.checkNotNullParameter(newItem, "p0");
                CellViewModel viewModel = (CellViewModel) this.receiver;
                viewModel.getClass();
                MutableStateFlow state;
                CalendarCellItem item;
                // Compare-and-set loop; it retries until the new item replaces whatever value was
                // current, so concurrent writers cannot be lost.
                do {
                    state = viewModel.state;
                    item = (CalendarCellItem) state.getValue();
                } while (!state.compareAndSet(item, newItem));
                return Unit.INSTANCE;
            }
            case 5: {
                // A non-Number argument throws ClassCastException. A Long such as 3L is truncated
                // to 3.
                int index = ((Number) p0).intValue();
                CellsViewModel viewModel = (CellsViewModel) this.receiver;
                viewModel.getClass();
                BuildersKt.launch(U.k(viewModel), null, null, new CellsRefresher(viewModel, index, null), 3);
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
