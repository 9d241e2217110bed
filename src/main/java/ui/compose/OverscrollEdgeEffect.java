/*
 * Platform EdgeEffect that stores the display density at construction and clears pullDistance on
 * each pull, release and absorb before the platform handling runs.
 */
package ui.compose;

import android.content.Context;
import android.widget.EdgeEffect;

public final class OverscrollEdgeEffect extends EdgeEffect {
    public final float density;
    /**
     * Mutable, but every write in this class sets it to 0.0f.
     */
    public float pullDistance;

    public OverscrollEdgeEffect(Context context) {
        super(context);
        // Multiplying by 1 leaves the display density unchanged.
        this.density = context.getResources().getDisplayMetrics().density * 1;
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float f) {
        // The reset comes before super, so the field is already zero when the base effect reacts.
        this.pullDistance = 0.0f;
        super.onPull(f);
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override // android.widget.EdgeEffect
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override // android.widget.EdgeEffect
    public final void onAbsorb(int i) {
        this.pullDistance = 0.0f;
        super.onAbsorb(i);
    }
}
