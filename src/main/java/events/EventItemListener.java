package events;

import com.velrobex.calendardatamodel.model.event.NcCalendarEvent;

/** What a row of the device calendar events list reports: it was tapped. */
public interface EventItemListener {
    /**
     * position is the row's index in the list.
     */
    void onEventClicked(NcCalendarEvent item, int position);
}
