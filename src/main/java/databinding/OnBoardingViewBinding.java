/*
 * Holds final references to a FrameLayout, an ImageView, a CircleIndicator, a Toolbar and a
 * ViewPagerFixed, each stored once by the constructor. The component object and root view go to
 * the Y1.v_2 constructor together with 1.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import ui.OnBoardingPresenter;

import com.velrobex.yunocalendar.widget.ViewPagerFixed;

import me.relex.circleindicator.CircleIndicator;

public abstract class OnBoardingViewBinding extends Y1.v_2 {
    public final FrameLayout rootFrame;
    public final ImageView backgroundImage;
    public final CircleIndicator pageIndicator;
    public final Toolbar toolbar;
    public final ViewPagerFixed viewPager;

    /**
     * Unlike the view fields, presenter is not final and is left null by the constructor until
     * something assigns it.
     */
    public OnBoardingPresenter presenter;

    public OnBoardingViewBinding(Object componentObject, View view, FrameLayout rootFrame, ImageView backgroundImage,
                                 CircleIndicator pageIndicator, Toolbar toolbar, ViewPagerFixed viewPager) {
        super(componentObject, view, 1);
        this.rootFrame = rootFrame;
        this.backgroundImage = backgroundImage;
        this.pageIndicator = pageIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
