/*
 * Routes callbacks from sharing, ads, login and discovery sources to the activity held in target,
 * casting it to the type each callback needs. The kind code set at construction picks the branch
 * in showLoginMessage and onLoginSuccess. The ad, category and 2048 methods ignore kind and cast
 * target directly. Target must therefore be set through the two-argument constructor to an
 * activity of the matching type before any callback fires, or the cast fails.
 */
package app.ads2;

import adlisteners.AdsCallback;

import android.view.MenuItem;

import com.velrobex.a2048.activity.Play2048Activity;
import com.velrobex.auth.YunoUser;
import com.velrobex.yunocalendar.R;
import com.velrobex.yunocalendar.revamp.ui.discoverydetails.DiscoveryDetailsActivity;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.yunolibrary.ui.base.BaseNonMvvmActivity;
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsNonMvvmActivity;
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsComposeActivity;
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsActivity;

import discovery.CategoryListener;
import sharing.ShareCallback;

public final class AdsCallbackAdapter implements ShareCallback, AdsCallback, CategoryListener {

    /**
     * Branch selector: 23 sends showLoginMessage to a LoginActivity, 24 sends onLoginSuccess to a
     * BaseAuthAdsComposeActivity, and any other value sends it to a BaseAuthIapAdsActivity.
     */
    public final int kind;

    /**
     * Activity that the callbacks act on; the first constructor leaves it null.
     */
    public Object target;

    /**
     * The flag is not stored and target stays null, so only paths that never read target, such as
     * kind 23 in onLoginSuccess, work with this instance.
     */
    public AdsCallbackAdapter(int i, boolean z) {
        this.kind = i;
    }


    public AdsCallbackAdapter(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

    private final void logDebugMessage(String str) {
    }

    private final void logErrorMessage(String str) {
    }

    public final void updateBackground(boolean z) {
        Play2048Activity play2048 = (Play2048Activity) this.target;
        // True switches to the game-end image and false restores the black default.
        if (z) {
            play2048.backgroundView.setBackgroundResource(R.drawable.game_end_background_image);
        } else {
            play2048.backgroundView.setBackgroundResource(R.drawable.default_background_black);
        }
    }


    public final void updateMenuItemVisibility() {
        Play2048Activity play2048 = (Play2048Activity) this.target;
        // Hides the menu item only once the board reports finished; the null check covers an
        // absent item.
        if (play2048.game.board.isFinished()) {
            MenuItem item = play2048.menuItem;
            if (item != null) {
                item.setVisible(false);
            }
        }
        // Runs any deferred action after the menu check, whether or not the game has finished.
        if (play2048.hasPendingAction) {
            play2048.runPendingAction();
        }
    }

    @Override
    public final void showLoginMessage(String s) {
        // Only kind 23 handles the message, showing it under the sync title string; every other
        // kind returns with no effect.
        switch (this.kind) {
            case 23: 
                LoginActivity loginActivity = (LoginActivity) this.target;
                String str = loginActivity.getString(R.string.text_login_sync);
                loginActivity.showMessageDialog(str, s, null);
                return;
        }
    }


    @Override
    public final void onInterstitialShowed() {
        BaseNonMvvmActivity baseAdsNonMvvmActivity = (BaseAdsNonMvvmActivity) this.target;
        com.google.common.util.concurrent.o_2.N(baseAdsNonMvvmActivity, "Ads onInterstitialShowed", baseAdsNonMvvmActivity.getLogTag());
        com.google.common.util.concurrent.o_2.O(baseAdsNonMvvmActivity, "Interstitial Ads Screen", null);
    }


    @Override
    public final void onInterstitialDismissed() {
        BaseAdsNonMvvmActivity baseAdsNonMvvmActivity = (BaseAdsNonMvvmActivity) this.target;
        com.google.common.util.concurrent.o_2.N(baseAdsNonMvvmActivity, "Ads onInterstitialDismissed", baseAdsNonMvvmActivity.getLogTag());
        baseAdsNonMvvmActivity.onInterstitialClosed();
    }


    @Override
    public final void selectCategory(String s) {
        if (s != null) {
            DiscoveryDetailsActivity me = (DiscoveryDetailsActivity) this.target;
            me.openCategory(s);
        }
    }

    @Override
    public final void onLoginSuccess(YunoUser user) {
        switch (this.kind) {
            // Kind 23 only logs the sign-in and never changes currentUser.
            case 23: 
                app.logging.AdsLogger.log("Login success");
                return;
            case 24: 
                BaseAuthAdsComposeActivity baseAuthAdsComposeActivity = (BaseAuthAdsComposeActivity) this.target;
                YunoUser accountUser = baseAuthAdsComposeActivity.currentUser;
                // Replaces the user only when none is set or the hash codes differ, so a repeat
                // sign-in with an equal user skips onUserChanged.
                if (accountUser == null || accountUser.hashCode() != user.hashCode()) {
                    baseAuthAdsComposeActivity.currentUser = user;
                    baseAuthAdsComposeActivity.onUserChanged(user);
                    return;
                }
                return;
            default: 
                // Unlike kind 24, this path stores the user without notifying the activity.
                BaseAuthIapAdsActivity baseAuthIapAdsActivity = (BaseAuthIapAdsActivity) this.target;
                YunoUser accountUser2 = baseAuthIapAdsActivity.currentUser;
                if (accountUser2 == null || accountUser2.hashCode() != user.hashCode()) {
                    baseAuthIapAdsActivity.currentUser = user;
                    return;
                }
                return;
        }
    }

}
