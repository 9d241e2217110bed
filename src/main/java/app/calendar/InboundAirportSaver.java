/*
 * Writes an inbound airport into preferences inside a coroutine, as the counterpart of the inbound
 * loader. The airport given at construction is turned into JSON by the store's converter and put
 * under the same fixed key that the loader reads. invoke builds a fresh instance through create,
 * runs it at once and returns Unit itself.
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

public final class InboundAirportSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountApi repository;
    /**
     * Fixed at construction and passed on by create, so every copy writes the same airport.
     */
    public final Airport $airport;

    public InboundAirportSaver(AccountApi accountApi, Airport airport, Continuation continuation) {
        super(2, continuation);
        this.repository = accountApi;
        this.$airport = airport;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InboundAirportSaver(this.repository, this.$airport, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InboundAirportSaver inboundAirportSaver = (InboundAirportSaver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is dropped. Since the method has no suspension point, Unit
        // is the only result callers see.
        inboundAirportSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the incoming value is rethrown before anything is written to the
        // preferences.
        ResultKt.throwOnFailure(obj);
        // Stores the airport as JSON in the preferences
        AirportStore airportStore = this.repository.airportStore;
        Airport airport = this.$airport;
        String json = airportStore.jsonConverter.toJson(airport);
        PreferenceStore.putString(airportStore.preferences, "AIRPORT_YUNO_LAST_SELECTED_INBOUND", json);
        return Unit.INSTANCE;
    }
}
