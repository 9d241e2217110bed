/*
 * Handles item callbacks from list screens, choosing the action by kind or, for b, by the picker
 * activity's state. With kind 10, selecting a solar term records a click event and, if the term's
 * year is inside the supported range, opens the main calendar at that day. With other kinds,
 * selections and x calls are passed on to the adapter held in the target's e field. In b, when the
 * picker's W is not -1, the chosen zone is saved as JSON under a per-year preference key and a
 * photo viewer opens over all zones of the selected region; otherwise the region at that index is
 * opened.
 */
package app.picker;

import Fg.m_2;

import app.calendar.AccountApi;

import android.content.Context;
import android.content.Intent;

import com.google.common.util.concurrent.o_2;
import com.velrobex.yunocalendar.model.GalleryItem;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionInfo;
import com.velrobex.yunocalendar.model.regionadditionalinfo.ZoneInfo;
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerActivity;
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity;

import java.util.ArrayList;
import java.util.Calendar;

import app.util.AppUtils;
import formatting.TextFormatter;
import photos.PhotoLauncher;
import app.calendar.coroutines.YearRangeUtils;

/**
 * Callback adapter whose behaviour is selected by {@code kind}; {@code target} holds the wrapped object.
 * The app's cases (the solar terms' and the region-info picker's); the library roles that the
 * shrinker merged into it are in MultiCallbackAdapterLibrary beside it.
 */
public final class MultiCallbackAdapter implements Je.a_2 {

    /**
     * Each constructor fixes kind, which sets what target must be: 10 the solar terms screen, another
     * kind the solar terms list (he.a_2) for onSolarTermSelected and x, the region-info picker for b.
     * A target of another type makes the casts below throw ClassCastException.
     */
    public final int kind;
    public Object target;

    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This leaves target null, and the callbacks throw NullPointerException.
     */
    public MultiCallbackAdapter(int kind) {
        this.kind = kind;
    }

    public void onSolarTermSelected(SolarTerm solarTerm, int position) {
        switch (kind) {
            case 10:
                m_2.f(solarTerm, "item");
                String key = solarTerm.getKey();
                // A null key becomes empty, so the event label ends in nothing instead of the text
                // "null" that string concatenation would give.
                if (key == null) {
                    key = "";
                }
                o_2.N((SolarTermsActivity) this.target, "Solar Term Click: " + key, "Solar Terms Screen");
                Calendar calendar = solarTerm.getCalendar();
                SolarTermsActivity activity = (SolarTermsActivity) this.target;
                // Field 1 of Calendar is YEAR. The range is inclusive at both ends: with {1950,
                // 2050}, a term in 2050 opens the calendar, while one in 2051 does nothing.
                int[] range = YearRangeUtils.getSupportedYearRange(activity);
                if (calendar.get(1) >= range[0] && calendar.get(1) <= range[1]) {
                    Intent intent = new Intent(activity, Main2Activity.class);
                    // The extra names the day to show as eight digits: year, then month, then day.
                    intent.putExtra("VIEW_CALENDAR_CELL", AppUtils.formatCalendar(calendar, "yyyyMMdd"));
                    activity.startActivity(intent);
                }
                break;
            default:
                he.a_2 viewModel = (he.a_2) this.target;
                // When the nested adapter e is null, the selection is dropped without error.
                MultiCallbackAdapter adapter = viewModel.e;
                if (adapter != null) {
                    adapter.onSolarTermSelected(solarTerm, position);
                }
                break;
        }
    }

    public void b(int index, String text) {
        m_2.f(text, "text");
        RegionAdditionalInfoRegionPickerActivity activity = (RegionAdditionalInfoRegionPickerActivity) this.target;
        // When W is not -1, the tap picks a zone image. Otherwise it opens a region.
        if (activity.W != -1) {
            RegionAdditionalInfoViewModel viewModel = activity.f0();
            RegionAdditionalInfo regionAdditionalInfo = viewModel.regionAdditionalInfo;
            m_2.c(regionAdditionalInfo);
            RegionInfo regionInfo = (RegionInfo) regionAdditionalInfo.getRegions().get(viewModel.selectedIndex);
            ArrayList items = new ArrayList();
            // Zones are copied into GalleryItems in their list order, so index points at the same
            // zone in both lists.
            for (ZoneInfo zoneInfo : regionInfo.getZones()) {
                String name2 = zoneInfo.getName();
                String imageUrl = zoneInfo.getImageUrl();
                GalleryItem galleryItem = new GalleryItem(name2, imageUrl);
                items.add(galleryItem);
            }
            Context context = ((AccountApi) viewModel.dataManager).context;
            GalleryItem galleryItem2 = (GalleryItem) items.get(index);
            String jsonString = galleryItem2 != null ? new com.google.gson.Gson().toJson(galleryItem2) : "";
            // The key combines the prefix with the current year, so the saved choice holds only
            // for that year.
            String preferenceKey = TextFormatter.getKey(Calendar.getInstance().get(1), "PREFERRED_REGION_ADDITIONAL_INFO_IMAGE_URL_");
            // commit writes synchronously, unlike apply, so the preference is stored before the
            // photo viewer starts. Mode 0 is a private preferences file.
            context.getSharedPreferences(context.getPackageName(), 0).edit().putString(preferenceKey, jsonString).commit();
            // navigator must be the picker activity itself. It is cast to PickerCallback and then
            // to the activity.
            PickerCallback callback = (PickerCallback) viewModel.navigator;
            m_2.c(callback);
            RegionAdditionalInfoRegionPickerActivity pickerActivity = (RegionAdditionalInfoRegionPickerActivity) callback;
            PhotoLauncher.launch(pickerActivity, items, index, true, true, true);
            pickerActivity.I();
        } else {
            RegionAdditionalInfoViewModel viewModel2 = activity.f0();
            PickerCallback callback2 = (PickerCallback) viewModel2.navigator;
            m_2.c(callback2);
            RegionAdditionalInfo regionAdditionalInfo = viewModel2.regionAdditionalInfo;
            RegionAdditionalInfoRegionPickerActivity pickerActivity2 = (RegionAdditionalInfoRegionPickerActivity) callback2;
            m_2.f(regionAdditionalInfo, "regionAdditionalInfo");
            // This branch ignores selectedIndex and opens the region at the tapped index with the
            // full info object.
            RegionAdditionalInfoRegionPickerActivity.openRegion(pickerActivity2, index, regionAdditionalInfo);
        }
    }

    @Override
    public void x() {
        switch (kind) {
            case 0:
            // Kinds 0 and 10 ignore x. Only the forwarding kinds pass it on.
            case 10:
                break;
            default:
                Je.a_2 listener = ((he.a_2) this.target).e;
                if (listener != null) {
                    listener.x();
                }
                break;
        }
    }
}
