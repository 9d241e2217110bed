/*
 * Shared click callback whose behaviour is chosen by kind. Kind 0 takes a year and a month and
 * opens the interactive calendar; YearPickerCoroutine wires it this way for the month-year picker.
 * Any other kind takes a CalendarCellItem and forwards its cell's year, month and day. Both paths
 * act only through the view model's navigator, cast to Main2Activity, and do nothing when it is
 * null.
 */
package app.calendar.coroutines;

import com.velrobex.calendar2u.data.model.CalendarCellItem;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base.BasePresenter;

public final class CalendarCellClickHandler extends Lambda implements Function2 {
    public final int kind;
    public final MainViewModel viewModel;

    public CalendarCellClickHandler(MainViewModel calendarViewModel, int i) {
        super(2);
        this.kind = i;
        this.viewModel = calendarViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 falls to the cell branch, so kinds 1, 2 and up all behave alike.
        switch (this.kind) {
            case 0:
                int year = ((Number) obj).intValue();
                int month = ((Number) obj2).intValue();
                Main2Activity main2Activity = (Main2Activity) this.viewModel.navigator;
                if (main2Activity != null) {
                    main2Activity.navigateToInteractiveCalendar(year, month);
                }
                return Unit.INSTANCE;
            default:
                // The item comes from the first argument; the second is unboxed only, so it must
                // be a Number, but its value is not used.
                CalendarCellItem calendarCellItem = (CalendarCellItem) obj;
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(calendarCellItem, "calendarCellItem");
                BasePresenter basePresenter = this.viewModel;
                CalCell calCell = calendarCellItem.calCell;
                int type = calCell.getType();
                // Cells of any type outside 1 to 5 are ignored; for example, a cell of type 0
                // returns Unit without navigating.
                if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5) {
                    HostActivity hostActivity = basePresenter.navigator;
                    // Casting a null navigator does not throw, so the null check after the cast
                    // still guards the call.
                    Main2Activity main2Activity2 = (Main2Activity) hostActivity;
                    if (hostActivity != null) {
                        int cellYear = calCell.getYear();
                        int cellMonth = calCell.getMonth();
                        int cellDay = calCell.getDay();
                        main2Activity2.onCalendarCellClicked(cellYear, cellMonth, cellDay);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
