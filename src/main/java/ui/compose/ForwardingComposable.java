/*
 * Holds every argument of one Image call plus two int masks, and replays that call when invoked
 * with a Composer. Fields are set once in the constructor and never changed, so each invocation
 * draws with the same painter, label, modifier, alignment, scaling, float and filter.
 */
package ui.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Calls Image again with the captured arguments, so the same content can be recomposed with the
 * same parameters.
 */
public final class ForwardingComposable extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Alignment $alignment;
    public final String $label;
    public final Modifier $modifier;
    public final ContentScale $rowMeasurePolicy;
    public final ColorFilter $shape;
    public final Painter $source;
    public final float $weight;

    public ForwardingComposable(Painter source, String label, Modifier modifier, Alignment alignment, ContentScale rowMeasurePolicy, float weight, ColorFilter shape, int changed, int defaults) {
        // Arity 2 matches invoke, which receives the Composer and a boxed int.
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
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The boxed int in p2 is unboxed but unused; the stored $$changed mask has its lowest bit
        // set before it goes through Z.c_2.h0.
        int updatedChanged = Z.c_2.h0(this.$$changed | 1);
        float weight = this.$weight;
        ColorFilter shape = this.$shape;
        // $$default passes through unchanged, and $weight and $shape fill the two slots after the
        // ContentScale in Image's parameter order.
        ImageKt.Image(this.$source, this.$label, this.$modifier, this.$alignment, this.$rowMeasurePolicy, weight, shape, composer, updatedChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
