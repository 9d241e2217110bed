/*
 * Toggles the detail screen's toolbar title as its app bar collapses and expands. The scroll range
 * is captured on the first offset callback and reused after that. titleVisible records the last
 * state, so the hide branch runs only after a show.
 */
package app.ads2;

import com.google.android.material.appbar.AppBarLayout;
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified;
import com.velrobex.yunocalendar.revamp.ui.discoverydetails.DiscoveryDetailsActivity;

import databinding.ToolbarBinding;
import k3.E_2;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoveryAppBarListener implements z7.c_2 {

    public boolean titleVisible;

    public final DiscoveryDetailsActivity activity;

    public int lastScrollRange;

    public DiscoveryAppBarListener(DiscoveryDetailsActivity activity) {
        this.activity = activity;
        // -1 marks the range as not yet measured.
        this.lastScrollRange = -1;
    }

    @Override
    public final void b(AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        // The range is read only once, so a later change in app bar height is not picked up.
        if (this.lastScrollRange == -1) {
            this.lastScrollRange = appBarLayout.getTotalScrollRange();
        }
        int lastScrollRange = this.lastScrollRange;
        DiscoveryDetailsActivity discoveryDetailsActivity = this.activity;

        // Show the title once the app bar is (almost) fully collapsed.
        if (lastScrollRange + verticalOffset <= 10) {
            ToolbarBinding toolbarBinding = discoveryDetailsActivity.binding;
            Intrinsics.checkNotNull(toolbarBinding);
            DiscoverySimplified discoverySimplified = discoveryDetailsActivity.discovery;
            Intrinsics.checkNotNull(discoverySimplified);
            String title = discoverySimplified.getTitle();
            toolbarBinding.toolbar.setTitle(title);
            E_2 actionBar = discoveryDetailsActivity.E();
            Intrinsics.checkNotNull(actionBar);
            actionBar.n0(true);
            this.titleVisible = true;
            return;
        }
        // Clears the title to a single space and passes false to the action bar, only on the
        // change from shown to hidden.
        if (this.titleVisible) {
            ToolbarBinding toolbarBinding2 = discoveryDetailsActivity.binding;
            Intrinsics.checkNotNull(toolbarBinding2);
            toolbarBinding2.toolbar.setTitle(" ");
            E_2 actionBar2 = discoveryDetailsActivity.E();
            Intrinsics.checkNotNull(actionBar2);
            actionBar2.n0(false);
            this.titleVisible = false;
            return;
        }
    }
}
