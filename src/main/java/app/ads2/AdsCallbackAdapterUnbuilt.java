package app.ads2;

import adlisteners.AdsViewListener;
import adtasks.InterstitialLoadedTask;

import androidx.appcompat.widget.S0_2;
import androidx.lifecycle.U;

import com.google.android.gms.ads.AdView;
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsNonMvvmActivity;

import app.ads.display.AdsDisplayInvalidator;
import search.SearchViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's own parts of AdsCallbackAdapter that don't compile yet (this file stays in leftout.txt):
 * the banner callbacks (onAdLoaded/hideAdView read a banner AdView that the build doesn't load), the
 * discover search box's query listener (SearchViewModel exists nowhere; appcompat's SearchView
 * listener S0_2 is not served) and onInterstitialLoaded (adtasks.InterstitialLoadedTask exists nowhere). Moved out of
 * AdsCallbackAdapter.java unchanged; they belong back in it once what they call exists.
 */
final class AdsCallbackAdapterUnbuilt implements AdsViewListener, S0_2, AdsCallback {

    /**
     * Each callback casts target to the type it needs (AdsDisplayInvalidator, SearchViewModel or
     * BaseAdsNonMvvmActivity), so target must be that type when the callback runs or the cast
     * throws ClassCastException.
     */
    public Object target;

    @Override
    public void hideAdView() {
        // With no adView there is nothing to hide, and the call does nothing.
        AdView ad = (AdView) ((AdsDisplayInvalidator) this.target).adView;
        if (ad != null) {
            // 4 is View.INVISIBLE, so the banner keeps its layout space. onAdLoaded restores it
            // with 0, View.VISIBLE.
            ad.setVisibility(4);
        }
    }

    @Override
    public void k(String newText) {
        // checkNotNullParameter throws when a caller passes null, so a null query never reaches
        // the view model.
        Intrinsics.checkNotNullParameter(newText, "newText");
        SearchViewModel searchViewModel = (SearchViewModel) this.target;
        // While the search is locked, typed text is not forwarded. r applies the same rule on
        // submit.
        if (!searchViewModel.isSearchLocked()) {
            searchViewModel.query.r(newText);
        }
    }

    /**
     * Shows the banner again after a load, and does nothing while no adView is held.
     */
    @Override
    public final void onAdLoaded() {
        AdView ad = (AdView) ((AdsDisplayInvalidator) this.target).adView;
        if (ad != null) {
            ad.setVisibility(0);
        }
    }

    /**
     * Submits go through the same lock check as k before the text reaches query.
     */
    @Override
    public final boolean r(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        Object target = this.target;
        SearchViewModel searchViewModel = (SearchViewModel) target;
        if (!searchViewModel.isSearchLocked()) {
            searchViewModel.query.r(query);
        }
        // Always false, whether or not the query was forwarded.
        return false;
    }

    @Override
    public void onInterstitialLoaded() {
        // Here target must be the activity. Its log tag goes with the call, and each loaded
        // interstitial gets its own InterstitialLoadedTask.
        BaseAdsNonMvvmActivity baseAdsNonMvvmActivity = (BaseAdsNonMvvmActivity) this.target;
        com.google.common.util.concurrent.o_2.N(baseAdsNonMvvmActivity, "Ads onInterstitialLoaded", baseAdsNonMvvmActivity.getLogTag());
        ei.H_2.x(U.i(baseAdsNonMvvmActivity), null, null, new InterstitialLoadedTask(baseAdsNonMvvmActivity, null), 3);
        return;
    }
}
