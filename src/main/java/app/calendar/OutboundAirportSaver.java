/*
 * Writes an outbound airport into preferences inside a coroutine, as the counterpart of the
 * outbound loader. The airport fixed at construction is turned into JSON by the store's converter
 * and put under the key that the loader reads. invoke builds a fresh instance through create, runs
 * it immediately and returns Unit itself.
 */
package app.calendar;

import app.calendar.settings.AirportStore;
import app.preferences.PreferenceStore;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OutboundAirportSaver extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Copied unchanged into each instance made by create, so every run writes this same airport.
     */
    public final Airport $airport;

    public final AccountApi repository;

    public OutboundAirportSaver(AccountApi accountApi, Airport airport, Continuation continuation) {
        super(2, continuation);
        this.repository = accountApi;
        this.$airport = airport;
    }

    @Override
    public final Continuation create(Object continuation, Continuation obj) {
        return new OutboundAirportSaver(this.repository, this.$airport, obj);
    }

    @Override
    public final Object invoke(Object continuation, Object obj) {
        OutboundAirportSaver outboundAirportSaver = (OutboundAirportSaver) create((CoroutineScope) continuation, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is ignored. The body has no suspension point, so callers
        // always see Unit.
        outboundAirportSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the incoming value is rethrown before the airport is turned into
        // JSON.
        ResultKt.throwOnFailure(obj);
        // Stores the airport as JSON in the preferences
        AirportStore airportStore = this.repository.airportStore;
        Airport airport = this.$airport;
        String json = airportStore.jsonConverter.toJson(airport);
        PreferenceStore.putString(airportStore.preferences, "AIRPORT_YUNO_LAST_SELECTED_OUTBOUND", json);
        return Unit.INSTANCE;
    }
}
