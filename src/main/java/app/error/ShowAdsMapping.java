/*
 * Suspend mapping step that BaseViewModel and ConnectionSource pass to mapLatest in
 * observeAdsFlow. Each ShouldShowAds value becomes ShouldShowAds.NO when the cached user profile
 * has showAds false, and stays unchanged otherwise. invoke receives the value and a continuation,
 * goes through create to a fresh instance holding that value, and runs invokeSuspend on it
 * directly.
 */
package app.error;

import app.ads.ShouldShowAds;
import app.base.BasePresenter;
import app.calendar.CalendarDataManager;

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowAdsMapping extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ BasePresenter presenter;
    public /* synthetic */ Object value;

    public ShowAdsMapping(BasePresenter baseViewModel, Continuation continuation) {
        super(2, continuation);
        this.presenter = baseViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ShowAdsMapping showAdsMapping = new ShowAdsMapping(this.presenter, continuation);
        showAdsMapping.value = obj;
        return showAdsMapping;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // An upstream value that is not a ShouldShowAds throws ClassCastException here.
        return ((ShowAdsMapping) create((ShouldShowAds) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ShouldShowAds shouldShowAds = (ShouldShowAds) this.value;
        // The cast assumes the presenter's dataManager is a CalendarDataManager.
        UserProfile userProfile = ((CalendarDataManager) this.presenter.dataManager).cachedUserProfile;
        // Example: no cached profile, or showAds true, returns the upstream value; showAds false
        // returns NO.
        return userProfile != null && !userProfile.getShowAds() ? ShouldShowAds.NO : shouldShowAds;
    }
}
