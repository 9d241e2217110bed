/*
 * Moves the holder's current point in a straight line from its start point toward its end point as
 * the animation fraction advances, and redraws the holder's IndicatorView on each frame.
 */
package app.indicator;

import Lc.j_2;

import android.graphics.Point;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import cn.carbs.android.indicatorview.library.IndicatorView;

public final class PointAnimation extends Animation {
    /**
     * Must be set before the animation runs; while it is null, each frame does nothing.
     */
    public j_2 pointHolder;

    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation transformation) {
        j_2 holder = this.pointHolder;
        if (holder != null) {
            int i3 = IndicatorView.K;
            View indicatorView = (IndicatorView) holder.d;
            Point point = (Point) holder.a;
            Point point2 = (Point) holder.b;
            Point point3 = (Point) holder.c;
            // Interpolates the current point between the start and end points
            int i = point.x;
            // Example: start x 10, end x 50 and fraction 0.25 give 10 + 40 * 0.25 = 20; the int
            // cast drops any fraction toward zero.
            point3.x = (int) (((point2.x - i) * f) + i);
            int i2 = point.y;
            point3.y = (int) (((point2.y - i2) * f) + i2);
            indicatorView.invalidate();
        }
    }
}
