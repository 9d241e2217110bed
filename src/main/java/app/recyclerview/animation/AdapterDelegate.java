/*
 * Handles a pick in the airport search list by sending the chosen airport, as JSON, back to
 * whoever opened the search screen, and then closing that screen. The delegate must be an
 * AirportSearchActivity whose view model holds the navigator.
 */
package app.recyclerview.animation;

import airports.AirportClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import searchnav.SearchNavigator;
import android.content.Intent;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport;
import com.velrobex.yunocalendar.revamp.ui.airportsearch.AirportSearchActivity;

public final class AdapterDelegate implements AirportClickListener {

    public final int kind;
    public Object delegate;

    public AdapterDelegate(Object delegate, int j) {
        this.kind = j;
        this.delegate = delegate;
    }

    @Override
    public final void onAirportSelected(Airport airport, int position) {
        Intrinsics.checkNotNullParameter(airport, "item");
        // Both casts throw ClassCastException if the delegate or the navigator is not an
        // AirportSearchActivity. A null navigator turns the pick into a no-op.
        SearchNavigator navigator = (SearchNavigator)((AirportSearchActivity)this.delegate).getViewModel().navigator;
        if (navigator != null) {
            AirportSearchActivity airportSearchActivity = (AirportSearchActivity)navigator;
            com.google.common.util.concurrent.o_2.M(airportSearchActivity, "AirportSearchActivity", "Selected " + airport.getCode());
            Intent intent = new Intent().putExtra("airport", new Gson().toJson(airport));
            // -1 equals Activity.RESULT_OK, so the caller gets the "airport" JSON extra as a
            // successful result.
            airportSearchActivity.setResult(-1, intent);
            airportSearchActivity.finish();
        }
    }

    @Override
    public final void onCometariAirportSelected(CometariAirport item, int position) {
        // Only the null check runs, so picking this kind of airport returns no result and leaves
        // the screen open.
        Intrinsics.checkNotNullParameter(item, "item");
    }

}
