/*
 * Picks the long-weekend data for the app's language out of localised data. create stores the
 * incoming LongWeekendLocalisedData in localisedData, and invokeSuspend, which invoke runs at
 * once, compares each entry's locale name with the repository's language code, ignoring case. The
 * first match is wrapped with DataResult.Companion.success. With no match the first entry is
 * wrapped instead, and a null input gives a LOADING DataResult with no data.
 */
package app.calendar;

import app.logging.AdsLogger;
import kotlin.jvm.internal.Intrinsics;

import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedYear;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class LongWeekendLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create from the first argument of invoke, then cast back in invokeSuspend.
     */
    public Object localisedData;
    public final AccountApi repository;

    public LongWeekendLoader(AccountApi accountApi, Continuation continuation) {
        super(2, continuation);
        this.repository = accountApi;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LongWeekendLoader longWeekendLoader = new LongWeekendLoader(this.repository, continuation);
        longWeekendLoader.localisedData = obj;
        return longWeekendLoader;
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        return ((LongWeekendLoader)this.create(((LongWeekendLocalisedData)obj), ((Continuation)object))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        LongWeekendLocalisedData longWeekendLocalisedData = (LongWeekendLocalisedData)this.localisedData;
        if(longWeekendLocalisedData != null) {
            String languageCode = this.repository.getLanguageCode();
            // If getLanguageCode returned null, concat would throw NullPointerException before any
            // matching is done.
            AdsLogger.log("getLongWeekendForYear languageCode: ".concat(languageCode));
            // For example, with entries "en" and "de" and language "DE", the loop returns the
            // second entry. With language "fr" it falls through to the first entry.
            int size = longWeekendLocalisedData.getLongWeekendData().size();
            // Use the entry whose locale matches the language, else fall back to the first entry
            for(int i = 0; i < size; i++) {
                AdsLogger.log(Intrinsics.stringPlus("getLongWeekendForYear longWeekendLocalisedData.longWeekendData[i].localeName: ",
                        longWeekendLocalisedData.getLongWeekendData().get(i).getLocaleName()));
                if(StringsKt.equals(languageCode, longWeekendLocalisedData.getLongWeekendData().get(i).getLocaleName(), true)) {
                    LongWeekendYear year = longWeekendLocalisedData.getLongWeekendData().get(i).getData();
                    return DataResult.Companion.success(year);
                }
            }
            // Reached only when no locale matched, which includes a list with no entries.
            LongWeekendYear year = longWeekendLocalisedData.getLongWeekendData().get(0).getData();
            return DataResult.Companion.success(year);
        }
        // A null input is reported as data not yet available rather than as an error.
        return new DataResult(ResultStatus.LOADING, null, null);
    }
}
