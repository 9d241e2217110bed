/*
 * Measure policy used as one shared instance: the four intrinsic size queries hand off to G2.a_2
 * helpers with this policy passed along, while measuring ignores the children and reports a size
 * read from the constraints with an empty map.
 */
package ui.compose;

import B.t_2;

import java.util.List;

public final class EmptyContentMeasurePolicy implements I0.M_2 {
    public static final EmptyContentMeasurePolicy INSTANCE = new EmptyContentMeasurePolicy();

    @Override // I0.M_2
    public final int a(K0.f0_2 minIntrinsicHeight, List measurables, int i) {
        return G2.a_2.d(this, minIntrinsicHeight, measurables, i);
    }

    @Override // I0.M_2
    public final int b(K0.f0_2 minIntrinsicWidth, List measurables, int i) {
        return G2.a_2.h(this, minIntrinsicWidth, measurables, i);
    }

    @Override // I0.M_2
    public final int c(K0.f0_2 maxIntrinsicHeight, List measurables, int i) {
        return G2.a_2.b(this, maxIntrinsicHeight, measurables, i);
    }

    @Override // I0.M_2
    public final int d(K0.f0_2 maxIntrinsicWidth, List measurables, int i) {
        return G2.a_2.f(this, maxIntrinsicWidth, measurables, i);
    }

    @Override // I0.M_2
    public final I0.N_2 e(I0.O_2 measure, List measurables, long j) {
        // The measurables list is never read here, so no child is measured; width and height both
        // come from the packed constraints j.
        int width = h1.a_2.j(j);
        int height = h1.a_2.i(j);
        t_2 placement = t_2.c;
        return measure.z(width, height, kotlin.collections.EmptyMap.a, placement);
    }
}
