/*
 * Runs one of two zero-argument actions chosen by $category and returns Unit. Category 16 hands
 * second to the function in first after casting it to Ld.g_2, and category 17 after casting it to
 * Ld.h_2. Any other category does nothing.
 */
package app.datastore;

import Fg.m_2;

import Lc.q_2;

import Vg.g_2;

import Wg.h_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.K0_2;
import androidx.compose.material3.y_2;
import androidx.compose.material3.z_2;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.calendar.coroutines.HostActivity;

import bh.x_2;

import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendMonth;
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac;
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem;
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import eh.u_2;

import ei.H_2;
import ei.P_2;

import app.settings.AdsStateCollector;
import app.settings.SaveBirthdayAction;

import hh.d_2;

import ih.v_2;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import app.calendar.notes.NotesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.descriptors.SerialDescriptor;

import q0.s_2;

import r3.f_2;

/**
 * The app's cases of TaggedLambda that can't compile (this file stays in leftout.txt), moved out of
 * it unchanged: 16 and 17 (Ld.g_2 and Ld.h_2 exist nowhere).
 */
public final class TaggedLambdaUnbuilt extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke; it is fixed at construction.
     */
    public final int $category;
    /**
     * The callback that receives second; it must be a Function1.
     */
    public final Object first;
    /**
     * The callback's argument; a value of the wrong type for the category throws
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object second;

    public TaggedLambdaUnbuilt(int category, Object first, Object second) {
        super(0);
        this.$category = category;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ($category) {
            case 16:
                ((Function1) this.first).invoke((Ld.g_2) this.second);
                return Unit.INSTANCE;
            case 17:
                ((Function1) this.first).invoke((Ld.h_2) this.second);
                return Unit.INSTANCE;
        }
        // Categories other than 16 and 17 leave first and second untouched and just return Unit.
        return Unit.INSTANCE;
    }
}
