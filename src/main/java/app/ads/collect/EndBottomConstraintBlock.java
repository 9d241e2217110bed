/*
 * Constraint block that pins a child to the bottom-end corner of its parent, with width wrapping
 * its content and height preferring content size.
 */
package app.ads.collect;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import constraintlayout.Constraint;
import constraintlayout.Side;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.ConstraintUtils;
import app.calendar.ui2.LocaleHelper;
import kotlin.Unit;

public final class EndBottomConstraintBlock extends Lambda implements Function1 {
    /**
     * Shared singleton; the block keeps no state, so one instance serves every caller.
     */
    public static final EndBottomConstraintBlock instance = new EndBottomConstraintBlock(1);

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainAs = (ConstrainScope) obj;
        // Throws if the receiver scope is null, before any anchor is read.
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        ConstrainedLayoutReference constrainedLayoutReference = constrainAs.parent;
        ConstraintUtils.linkVertical(constrainAs.bottom, constrainedLayoutReference.bottom);
        LocaleHelper.linkHorizontal(constrainAs.end, constrainedLayoutReference.end);
        constrainAs.setWidth(new Constraint(Side.wrapContent));
        constrainAs.setHeight(new Constraint(Side.preferredWrapContent));
        return Unit.INSTANCE;
    }

    /**
     * Called with 1 for the singleton, matching Function1's single scope argument.
     */
    public EndBottomConstraintBlock(int arity) {
        super(arity);
    }
}
