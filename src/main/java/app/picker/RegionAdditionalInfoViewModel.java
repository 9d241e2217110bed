package app.picker;

import Fg.m_2;

import Y1.l_2;
import Y1.ObservableString;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;

import app.calendar.CalendarDataManager;
import app.error.ConnectionSource;

import java.util.List;

public final class RegionAdditionalInfoViewModel extends ConnectionSource {
    public final ObservableString title;
    public final ObservableInt placeholderRes;
    public final ObservableBoolean loaded;
    public final l_2 items;
    public RegionAdditionalInfo regionAdditionalInfo;
    /**
     * A value of -1 means no region has been chosen. The zone branch in MultiCallbackAdapter.b
     * indexes regions with this value, so it must be set first.
     */
    public int selectedIndex;

    public RegionAdditionalInfoViewModel(CalendarDataManager dataManager, p7.b_2 resourceManager) {
        super(dataManager, resourceManager);
        m_2.f(dataManager, "dataManager");
        this.title = new ObservableString("");
        this.placeholderRes = new ObservableInt(2131231364);
        this.loaded = new ObservableBoolean(false);
        this.items = new l_2();
        this.selectedIndex = -1;
        h(false);
        i(true);
    }

    /**
     * Clearing and then adding lets observers see two changes, and an empty list simply empties
     * the items.
     */
    public final void replaceItems(List items) {
        l_2 list = this.items;
        list.clear();
        list.addAll(items);
    }
}
