package accountlist;

import com.velrobex.calendar2u.data.model.NcCalendarAccount;

/** What a row of the calendar accounts list reports: its colour tapped, its switch turned, its colour reset. */
public interface AccountItemListener {
    void onColorClicked(NcCalendarAccount item, int position);

    /**
     * checked is the switch's new state, and position is the row's index in the list.
     */
    void onCheckedChanged(NcCalendarAccount item, int position, boolean checked);

    void onColorReset(NcCalendarAccount item, int position);
}
