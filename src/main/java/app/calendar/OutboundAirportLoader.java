/*
 * Reads the last chosen outbound airport back from preferences inside a coroutine. invoke makes a
 * fresh copy through create and runs invokeSuspend on it at once. That method fetches the JSON
 * string stored under the outbound key and parses it into an Airport with the store's converter.
 * Nothing suspends, so the Airport or null is returned directly.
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

public final class OutboundAirportLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountApi repository;

    public OutboundAirportLoader(AccountApi accountApi, Continuation continuation) {
        super(2, continuation);
        this.repository = accountApi;
    }

    @Override
    public final Continuation create(Object continuation, Continuation obj) {
        return new OutboundAirportLoader(this.repository, obj);
    }

    @Override
    public final Object invoke(Object continuation, Object obj) {
        // The first argument is cast to CoroutineScope and dropped, so a different type throws
        // ClassCastException here.
        return ((OutboundAirportLoader) create((CoroutineScope) continuation, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the incoming value is rethrown before the preferences are touched.
        ResultKt.throwOnFailure(obj);
        // The last selected outbound airport is kept as JSON in the preferences
        AirportStore airportStore = this.repository.airportStore;
        String json = PreferenceStore.getString(airportStore.preferences, "AIRPORT_YUNO_LAST_SELECTED_OUTBOUND");
        // A null or empty string means no outbound airport was saved, so the parser is skipped and
        // null returned.
        return !TextUtils.isEmpty(json) ? airportStore.jsonConverter.fromJson(Airport.class, json) : null;
    }
}
