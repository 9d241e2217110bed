/*
 * Turns a string from the onboarding screen into navigation. With classId 0 the string opens in
 * the full-screen image viewer; with any other classId it opens as a web link through an
 * ACTION_VIEW intent. Both paths reach the screen through the presenter's navigator, cast to
 * Main2Activity, and do nothing while no host is attached.
 */
package app.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.velrobex.yunocalendar.activity.FullScreenImageActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import app.base.BasePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.calendar.coroutines.HostActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import text.KotlinStringUtils;

public final class LinkClickHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction: 0 selects the image path, and every other value selects the link
     * path.
     */
    public final int classId;
    public final OnboardingPresenter viewModel;

    public LinkClickHandler(OnboardingPresenter onboardingPresenter, int classId) {
        super(1);
        this.classId = classId;
        this.viewModel = onboardingPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                String imageUrl = (String) obj;
                Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
                BasePresenter presenter = this.viewModel;
                // getClass() is called only for its null check, so a null presenter throws here
                // before navigator is read.
                presenter.getClass();
                HostActivity hostActivity = (HostActivity) presenter.navigator;
                if (hostActivity != null) {
                    FullScreenImageActivity.start((Main2Activity) hostActivity, imageUrl);
                }
                break;
            }
            default: {
                String link = (String) obj;
                Intrinsics.checkNotNullParameter(link, "link");
                BasePresenter presenter = this.viewModel;
                presenter.getClass();
                HostActivity hostActivity = (HostActivity) presenter.navigator;
                if (hostActivity != null) {
                    Main2Activity activity = (Main2Activity) hostActivity;
                    if (!TextUtils.isEmpty(link)) {
                        // links without a scheme are opened as http
                        String url = !KotlinStringUtils.startsWith(link, "http://", false) && !KotlinStringUtils.startsWith(link, "https://", false)
                                ? "http://".concat(link) : link;
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } else {
                        BaseComposeActivity.showToast(activity, 2131951986);
                    }
                }
                break;
            }
        }
        // Returns Unit on every path, so the caller cannot tell whether anything opened.
        return Unit.INSTANCE;
    }
}
