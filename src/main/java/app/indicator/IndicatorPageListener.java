/*
 * Passes callback a's float and int on to the IndicatorView's e method, then invalidates the view
 * so it redraws; callbacks b and c do nothing.
 */
package app.indicator;

import Z2.g_2;

import cn.carbs.android.indicatorview.library.IndicatorView;

public final class IndicatorPageListener implements g_2 {
    public final IndicatorView indicatorView;

    public IndicatorPageListener(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void a(float f, int i) {
        int i2 = IndicatorView.K;
        IndicatorView indicatorView = this.indicatorView;
        // The view is invalidated after e so the next draw uses the updated values.
        indicatorView.e(f, i);
        indicatorView.invalidate();
    }

    @Override
    public final void c(int i) {
    }
}
