/*
 * Holds the state for the region additional info picker. Data binding observes the title,
 * placeholder resource, loaded flag and item list. The loaded RegionAdditionalInfo and
 * selectedIndex are read by MultiCallbackAdapter.b to find the region's zones.
 */
package app.picker;

import Fg.m_2;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;

import app.calendar.CalendarDataManager;
import app.error.ConnectionSource;
import app.scheduler.SchedulerProvider;

import java.util.List;

public final class RegionAdditionalInfoViewModel extends ConnectionSource {
    public final ObservableField<String> title;
    public final ObservableInt placeholderRes;
    public final ObservableBoolean loaded;
    public final ObservableArrayList items;
    public RegionAdditionalInfo regionAdditionalInfo;
    public int selectedIndex;

    public RegionAdditionalInfoViewModel(CalendarDataManager dataManager, SchedulerProvider resourceManager) {
        super(dataManager, resourceManager);
        m_2.f(dataManager, "dataManager");
        this.title = new ObservableField<>("");
        this.placeholderRes = new ObservableInt(2131231364);
        this.loaded = new ObservableBoolean(false);
        this.items = new ObservableArrayList();
        // selectedIndex starts at -1 and is used as an index into getRegions().
        this.selectedIndex = -1;
        // The superclass flags are set so a new instance shows content with no loading indicator.
        setLoading(false);
        setContentVisible(true);
    }

    public final void replaceItems(List items) {
        ObservableArrayList list = this.items;
        // Clearing first replaces the whole list rather than appending. An empty argument leaves
        // it empty, and listeners see the removal before the insert.
        list.clear();
        list.addAll(items);
    }
}
