/*
 * Dialog click listener that calls n() on the owner's navigator, cast to ErrorView, when one is
 * attached. The click position argument is ignored.
 */
package app.error;

import android.content.DialogInterface;

import app.onboarding.IapAdsViewModel;

public final class RetryOnClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int which;
    public final /* synthetic */ IapAdsViewModel owner;

    public /* synthetic */ RetryOnClickListener(IapAdsViewModel iapAdsViewModel, int i) {
        this.which = i;
        this.owner = iapAdsViewModel;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        // Any value other than 0 takes the default branch; both branches make the same call.
        switch (this.which) {
            case 0:
                IapAdsViewModel iapAdsViewModel = this.owner;
                ErrorView errorView = (ErrorView) iapAdsViewModel.navigator;
                if (errorView != null) {
                    errorView.n();
                    return;
                }
                return;
            default:
                IapAdsViewModel iapAdsViewModel2 = this.owner;
                ErrorView errorView2 = (ErrorView) iapAdsViewModel2.navigator;
                if (errorView2 != null) {
                    errorView2.n();
                    return;
                }
                return;
        }
    }
}
