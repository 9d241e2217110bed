/*
 * Reads the last chosen inbound airport back from preferences inside a coroutine. invoke builds a
 * fresh copy through create and runs invokeSuspend on it at once. That method reads the stored
 * JSON string under a fixed key and parses it into an Airport with the store's converter. There is
 * no suspension point, so the Airport or null comes back directly.
 */
package app.calendar;

import app.calendar.settings.AirportStore;
import app.preferences.PreferenceStore;

import android.text.TextUtils;

import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InboundAirportLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountApi repository;

    public InboundAirportLoader(AccountApi accountApi, Continuation continuation) {
        super(2, continuation);
        this.repository = accountApi;
    }

    @Override
    public final Continuation create(Object continuation, Continuation obj) {
        return new InboundAirportLoader(this.repository, obj);
    }

    @Override
    public final Object invoke(Object continuation, Object obj) {
        // The scope argument is only cast and never kept, so a value that is not a CoroutineScope
        // throws ClassCastException.
        return ((InboundAirportLoader) create((CoroutineScope) continuation, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the incoming value is rethrown before the preferences are read.
        ResultKt.throwOnFailure(obj);
        // The last selected inbound airport is kept as JSON in the preferences
        AirportStore airportStore = this.repository.airportStore;
        String json = PreferenceStore.getString(airportStore.preferences, "AIRPORT_YUNO_LAST_SELECTED_INBOUND");
        // A null or empty string means nothing was saved, so null is returned without calling the
        // parser.
        return !TextUtils.isEmpty(json) ? airportStore.jsonConverter.fromJson(Airport.class, json) : null;
    }
}
