package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Calls R3.b_2.d again with the captured arguments, so the same content can be recomposed with the
 * same parameters.
 */
public final class ForwardingComposable extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final l0.d_2 $alignment;
    public final String $label;
    public final l0.r_2 $modifier;
    public final I0.k $rowMeasurePolicy;
    public final s0.m_2 $shape;
    public final x0.c_2 $source;
    public final float $weight;

    public ForwardingComposable(x0.c_2 source, String label, l0.r_2 modifier, l0.d_2 alignment, I0.k rowMeasurePolicy, float weight, s0.m_2 shape, int changed, int defaults) {
        super(2);
        this.$source = source;
        this.$label = label;
        this.$modifier = modifier;
        this.$alignment = alignment;
        this.$rowMeasurePolicy = rowMeasurePolicy;
        this.$weight = weight;
        this.$shape = shape;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Z.o_2 composer = (Z.o_2) p1;
        ((Number) p2).intValue();
        // The low bit of changed is forced on before Z.c_2.h0 converts it. The defaults mask is
        // passed through unchanged.
        int updatedChanged = Z.c_2.h0(this.$$changed | 1);
        float weight = this.$weight;
        s0.m_2 shape = this.$shape;
        R3.b_2.d(this.$source, this.$label, this.$modifier, this.$alignment, this.$rowMeasurePolicy, weight, shape, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
