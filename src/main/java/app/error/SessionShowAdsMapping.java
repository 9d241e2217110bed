/*
 * Suspend mapping step for IapAdsComposeViewModel.observeAdsFlow. Each upstream ShouldShowAds
 * value becomes ShouldShowAds.NO when the data manager holds a cached profile whose showAds is
 * false, and passes through otherwise. invoke gets the value and a continuation, and create builds
 * a fresh instance that keeps that value for invokeSuspend.
 */
package app.error;

import app.ads.ShouldShowAds;
import app.calendar.CalendarDataManager;

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionShowAdsMapping extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ IapAdsComposeViewModel presenter;
    public /* synthetic */ Object value;

    public SessionShowAdsMapping(IapAdsComposeViewModel iapAdsComposeViewModel, Continuation continuation) {
        super(2, continuation);
        this.presenter = iapAdsComposeViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        SessionShowAdsMapping sessionShowAdsMapping = new SessionShowAdsMapping(this.presenter, continuation);
        sessionShowAdsMapping.value = obj;
        return sessionShowAdsMapping;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // An upstream value that is not a ShouldShowAds throws ClassCastException before the
        // mapping runs.
        return ((SessionShowAdsMapping) create((ShouldShowAds) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ShouldShowAds shouldShowAds = (ShouldShowAds) this.value;
        UserProfile userProfile = ((CalendarDataManager) this.presenter.dataManager).cachedUserProfile;
        // Example: no cached profile, or showAds true, returns the upstream value; showAds false
        // returns NO whatever the upstream said.
        return userProfile != null && !userProfile.getShowAds() ? ShouldShowAds.NO : shouldShowAds;
    }
}
