/*
 * Builds constraint blocks for Compose ConstraintLayout, each placing one child relative to its
 * parent and to a single stored reference. One class covers twenty-five numbered layouts plus a
 * default, and the index passed at construction picks the layout. Each call to invoke runs only
 * the chosen branch on the ConstrainScope it is given. Vertical anchors (top, bottom) are paired
 * through ConstraintUtils.linkVertical, horizontal anchors (start, end) through
 * LocaleHelper.linkHorizontal, and then width and height are set. Instances hold no mutable state,
 * so one instance can be reused across recompositions.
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
import size.Dimension;
import kotlin.Unit;

// Constraint blocks for the layout; caseIndex selects which block this instance applies.
public final class ConstraintAnchorBlock extends Lambda implements Function1 {
    /**
     * Fixed at construction; invoke switches on it each time, so one instance always applies the
     * same layout.
     */
    public final int caseIndex;
    /**
     * The reference every branch positions against besides the parent; its top, bottom, start or
     * end is used as a link target depending on the branch.
     */
    public final ConstrainedLayoutReference anchor;

    public ConstraintAnchorBlock(ConstrainedLayoutReference anchor, int caseIndex) {
        // Arity 1 matches Function1: the block takes exactly one argument, the ConstrainScope
        // receiver.
        super(1);
        this.caseIndex = caseIndex;
        this.anchor = anchor;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any value outside 0 to 24, including negatives, falls through to the default branch
        // instead of failing.
        switch (this.caseIndex) {
            // Places the child between the parent's top and the anchor's top, spanning the
            // parent's full width; height prefers its content size within that band.
            case 0:
                // The argument must be a ConstrainScope; any other type makes this cast throw
                // ClassCastException before any link is made.
                ConstrainScope constrainAs = (ConstrainScope) obj;
                // Throws on a null receiver, so a null scope fails here rather than at the first
                // anchor access.
                Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference = constrainAs.parent;
                ConstraintUtils.linkVertical(constrainAs.top, constrainedLayoutReference.top);
                ConstraintUtils.linkVertical(constrainAs.bottom, this.anchor.top);
                LocaleHelper.linkHorizontal(constrainAs.start, constrainedLayoutReference.start);
                LocaleHelper.linkHorizontal(constrainAs.end, constrainedLayoutReference.end);
                constrainAs.setWidth(new Constraint(Side.fillToConstraints));
                constrainAs.setHeight(new Constraint(Side.preferredWrapContent));
                return Unit.INSTANCE;
            // Same four links as case 0, but only the height is set, to fill the band above the
            // anchor; width keeps whatever the scope already has.
            case 1:
                ConstrainScope constrainAs2 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs2, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference2 = constrainAs2.parent;
                ConstraintUtils.linkVertical(constrainAs2.top, constrainedLayoutReference2.top);
                ConstraintUtils.linkVertical(constrainAs2.bottom, this.anchor.top);
                LocaleHelper.linkHorizontal(constrainAs2.start, constrainedLayoutReference2.start);
                LocaleHelper.linkHorizontal(constrainAs2.end, constrainedLayoutReference2.end);
                constrainAs2.setHeight(new Constraint(Side.fillToConstraints));
                return Unit.INSTANCE;
            // Same links as case 0, with both width and height set to fill, so the child takes the
            // whole region between the parent's top and the anchor's top.
            case 2:
                ConstrainScope constrainAs3 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs3, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference3 = constrainAs3.parent;
                LocaleHelper.linkHorizontal(constrainAs3.start, constrainedLayoutReference3.start);
                LocaleHelper.linkHorizontal(constrainAs3.end, constrainedLayoutReference3.end);
                ConstraintUtils.linkVertical(constrainAs3.top, constrainedLayoutReference3.top);
                ConstraintUtils.linkVertical(constrainAs3.bottom, this.anchor.top);
                constrainAs3.setHeight(new Constraint(Side.fillToConstraints));
                constrainAs3.setWidth(new Constraint(Side.fillToConstraints));
                return Unit.INSTANCE;
            // Applies the same links and sizes as case 2.
            case 3:
                ConstrainScope constrainAs4 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs4, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference4 = constrainAs4.parent;
                LocaleHelper.linkHorizontal(constrainAs4.start, constrainedLayoutReference4.start);
                LocaleHelper.linkHorizontal(constrainAs4.end, constrainedLayoutReference4.end);
                ConstraintUtils.linkVertical(constrainAs4.top, constrainedLayoutReference4.top);
                ConstraintUtils.linkVertical(constrainAs4.bottom, this.anchor.top);
                constrainAs4.setHeight(new Constraint(Side.fillToConstraints));
                constrainAs4.setWidth(new Constraint(Side.fillToConstraints));
                return Unit.INSTANCE;
            // Starts at the anchor's end and stretches to the parent's end, pinned to the parent's
            // top; there is no bottom link, so the wrapped height grows downward.
            case 4:
                ConstrainScope constrainAs5 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs5, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference5 = constrainAs5.parent;
                ConstraintUtils.linkVertical(constrainAs5.top, constrainedLayoutReference5.top);
                LocaleHelper.linkHorizontal(constrainAs5.start, this.anchor.end);
                LocaleHelper.linkHorizontal(constrainAs5.end, constrainedLayoutReference5.end);
                constrainAs5.setWidth(new Constraint(Side.fillToConstraints));
                constrainAs5.setHeight(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // Sits just below the anchor, left-aligned with the anchor's start and stretched to
            // the parent's end; height wraps its content.
            case 5:
                ConstrainScope constrainAs6 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs6, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference6 = this.anchor;
                ConstraintUtils.linkVertical(constrainAs6.top, constrainedLayoutReference6.bottom);
                LocaleHelper.linkHorizontal(constrainAs6.start, constrainedLayoutReference6.start);
                LocaleHelper.linkHorizontal(constrainAs6.end, constrainAs6.parent.end);
                constrainAs6.setWidth(new Constraint(Side.fillToConstraints));
                constrainAs6.setHeight(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // Only bottom and end are linked: the child's bottom aligns with the anchor's bottom
            // at the parent's end edge, and both sizes wrap content.
            case 6:
                ConstrainScope constrainAs7 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs7, "$this$constrainAs");
                ConstraintUtils.linkVertical(constrainAs7.bottom, this.anchor.bottom);
                LocaleHelper.linkHorizontal(constrainAs7.end, constrainAs7.parent.end);
                constrainAs7.setWidth(new Constraint(Side.wrapContent));
                constrainAs7.setHeight(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // Vertically tied to both the anchor's top and bottom and pinned to the parent's end;
            // it has no start link, so its horizontal position comes from the end link alone.
            case 7:
                ConstrainScope constrainAs8 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs8, "$this$constrainAs");
                LocaleHelper.linkHorizontal(constrainAs8.end, constrainAs8.parent.end);
                ConstrainedLayoutReference constrainedLayoutReference7 = this.anchor;
                ConstraintUtils.linkVertical(constrainAs8.top, constrainedLayoutReference7.top);
                ConstraintUtils.linkVertical(constrainAs8.bottom, constrainedLayoutReference7.bottom);
                // The single value f feeds both Dimension calls, so width and height always
                // receive the same size; changing it resizes both together.
                float f = 12;
                constrainAs8.setWidth(new Constraint(new Dimension(f, 4)));
                constrainAs8.setHeight(new Constraint(new Dimension(f, 4)));
                return Unit.INSTANCE;
            // Fills from the parent's start to the anchor's start at the parent's top, so the
            // child occupies the space left of the anchor.
            case 8:
                ConstrainScope constrainAs9 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs9, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference8 = constrainAs9.parent;
                ConstraintUtils.linkVertical(constrainAs9.top, constrainedLayoutReference8.top);
                LocaleHelper.linkHorizontal(constrainAs9.start, constrainedLayoutReference8.start);
                LocaleHelper.linkHorizontal(constrainAs9.end, this.anchor.start);
                constrainAs9.setWidth(new Constraint(Side.fillToConstraints));
                constrainAs9.setHeight(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // A full-width row directly under the anchor, spanning the parent's start to end;
            // height wraps content.
            case 9:
                ConstrainScope constrainAs10 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs10, "$this$constrainAs");
                ConstraintUtils.linkVertical(constrainAs10.top, this.anchor.bottom);
                ConstrainedLayoutReference constrainedLayoutReference9 = constrainAs10.parent;
                LocaleHelper.linkHorizontal(constrainAs10.start, constrainedLayoutReference9.start);
                LocaleHelper.linkHorizontal(constrainAs10.end, constrainedLayoutReference9.end);
                constrainAs10.setWidth(new Constraint(Side.fillToConstraints));
                constrainAs10.setHeight(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // Placed under the anchor at the parent's end edge with no start link; both sizes wrap
            // content.
            case 10:
                ConstrainScope constrainAs11 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs11, "$this$constrainAs");
                ConstraintUtils.linkVertical(constrainAs11.top, this.anchor.bottom);
                LocaleHelper.linkHorizontal(constrainAs11.end, constrainAs11.parent.end);
                constrainAs11.setWidth(new Constraint(Side.wrapContent));
                constrainAs11.setHeight(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // Tied to the parent's top and bottom and placed between the anchor's end and the
            // parent's end; with wrap sizes it is positioned inside those bounds instead of
            // stretched.
            case 11:
                ConstrainScope constrainAs12 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs12, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference10 = constrainAs12.parent;
                ConstraintUtils.linkVertical(constrainAs12.top, constrainedLayoutReference10.top);
                ConstraintUtils.linkVertical(constrainAs12.bottom, constrainedLayoutReference10.bottom);
                LocaleHelper.linkHorizontal(constrainAs12.start, this.anchor.end);
                LocaleHelper.linkHorizontal(constrainAs12.end, constrainedLayoutReference10.end);
                constrainAs12.setWidth(new Constraint(Side.wrapContent));
                constrainAs12.setHeight(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // Spans the parent's full height and sits before the anchor's start; there is no start
            // link, so only the wrapped width and the end link fix it horizontally.
            case 12:
                ConstrainScope constrainAs13 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs13, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference11 = constrainAs13.parent;
                ConstraintUtils.linkVertical(constrainAs13.top, constrainedLayoutReference11.top);
                ConstraintUtils.linkVertical(constrainAs13.bottom, constrainedLayoutReference11.bottom);
                LocaleHelper.linkHorizontal(constrainAs13.end, this.anchor.start);
                constrainAs13.setWidth(new Constraint(Side.wrapContent));
                constrainAs13.setHeight(new Constraint(Side.fillToConstraints));
                return Unit.INSTANCE;
            // Applies the same links and sizes as case 8: from the parent's start to the anchor's
            // start at the parent's top.
            case 13:
                ConstrainScope constrainAs14 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs14, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference12 = constrainAs14.parent;
                ConstraintUtils.linkVertical(constrainAs14.top, constrainedLayoutReference12.top);
                LocaleHelper.linkHorizontal(constrainAs14.start, constrainedLayoutReference12.start);
                LocaleHelper.linkHorizontal(constrainAs14.end, this.anchor.start);
                constrainAs14.setWidth(new Constraint(Side.fillToConstraints));
                constrainAs14.setHeight(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // Placed under the anchor at the parent's start edge; both sizes wrap content.
            case 14:
                ConstrainScope constrainAs15 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs15, "$this$constrainAs");
                LocaleHelper.linkHorizontal(constrainAs15.start, constrainAs15.parent.start);
                ConstraintUtils.linkVertical(constrainAs15.top, this.anchor.bottom);
                constrainAs15.setWidth(new Constraint(Side.wrapContent));
                constrainAs15.setHeight(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // Fills the width from the parent's start to the anchor's start between the parent's
            // top and bottom; height is not set here.
            case 15:
                ConstrainScope constrainAs16 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs16, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference13 = constrainAs16.parent;
                ConstraintUtils.linkVertical(constrainAs16.top, constrainedLayoutReference13.top);
                ConstraintUtils.linkVertical(constrainAs16.bottom, constrainedLayoutReference13.bottom);
                LocaleHelper.linkHorizontal(constrainAs16.start, constrainedLayoutReference13.start);
                LocaleHelper.linkHorizontal(constrainAs16.end, this.anchor.start);
                constrainAs16.setWidth(new Constraint(Side.fillToConstraints));
                return Unit.INSTANCE;
            // Same links and sizes as case 2, with the calls in a different order.
            case 16:
                ConstrainScope constrainAs17 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs17, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference14 = constrainAs17.parent;
                ConstraintUtils.linkVertical(constrainAs17.top, constrainedLayoutReference14.top);
                ConstraintUtils.linkVertical(constrainAs17.bottom, this.anchor.top);
                LocaleHelper.linkHorizontal(constrainAs17.start, constrainedLayoutReference14.start);
                LocaleHelper.linkHorizontal(constrainAs17.end, constrainedLayoutReference14.end);
                constrainAs17.setWidth(new Constraint(Side.fillToConstraints));
                constrainAs17.setHeight(new Constraint(Side.fillToConstraints));
                return Unit.INSTANCE;
            // Matches the anchor's horizontal extent, from its start to its end, while being
            // pinned to the parent's top; width fills that span.
            case 17:
                ConstrainScope constrainAs18 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs18, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference15 = this.anchor;
                LocaleHelper.linkHorizontal(constrainAs18.start, constrainedLayoutReference15.start);
                LocaleHelper.linkHorizontal(constrainAs18.end, constrainedLayoutReference15.end);
                ConstraintUtils.linkVertical(constrainAs18.top, constrainAs18.parent.top);
                constrainAs18.setWidth(new Constraint(Side.fillToConstraints));
                constrainAs18.setHeight(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // Only the top is linked, to the anchor's bottom; with no start or end link, nothing
            // in this branch fixes the horizontal position.
            case 18:
                ConstrainScope constrainAs19 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs19, "$this$constrainAs");
                ConstraintUtils.linkVertical(constrainAs19.top, this.anchor.bottom);
                constrainAs19.setHeight(new Constraint(Side.wrapContent));
                constrainAs19.setWidth(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // Spans the anchor's width and takes the space from the anchor's bottom down to the
            // parent's bottom; height wraps content inside that band.
            case 19:
                ConstrainScope constrainAs20 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs20, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference16 = this.anchor;
                LocaleHelper.linkHorizontal(constrainAs20.start, constrainedLayoutReference16.start);
                LocaleHelper.linkHorizontal(constrainAs20.end, constrainedLayoutReference16.end);
                ConstraintUtils.linkVertical(constrainAs20.top, constrainedLayoutReference16.bottom);
                ConstraintUtils.linkVertical(constrainAs20.bottom, constrainAs20.parent.bottom);
                constrainAs20.setWidth(new Constraint(Side.fillToConstraints));
                constrainAs20.setHeight(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // Same links and width as case 15, with the calls in a different order; height is not
            // set.
            case 20:
                ConstrainScope constrainAs21 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs21, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference17 = constrainAs21.parent;
                LocaleHelper.linkHorizontal(constrainAs21.start, constrainedLayoutReference17.start);
                LocaleHelper.linkHorizontal(constrainAs21.end, this.anchor.start);
                ConstraintUtils.linkVertical(constrainAs21.top, constrainedLayoutReference17.top);
                ConstraintUtils.linkVertical(constrainAs21.bottom, constrainedLayoutReference17.bottom);
                constrainAs21.setWidth(new Constraint(Side.fillToConstraints));
                return Unit.INSTANCE;
            // Pinned to the parent's bottom and spanning from the anchor's start to the parent's
            // end; height prefers content size, as in case 0.
            case 21:
                ConstrainScope constrainAs22 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs22, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference18 = constrainAs22.parent;
                ConstraintUtils.linkVertical(constrainAs22.bottom, constrainedLayoutReference18.bottom);
                LocaleHelper.linkHorizontal(constrainAs22.start, this.anchor.start);
                LocaleHelper.linkHorizontal(constrainAs22.end, constrainedLayoutReference18.end);
                constrainAs22.setWidth(new Constraint(Side.fillToConstraints));
                constrainAs22.setHeight(new Constraint(Side.preferredWrapContent));
                return Unit.INSTANCE;
            // Same links and sizes as case 4: from the anchor's end to the parent's end at the
            // parent's top, with wrapped height.
            case 22:
                ConstrainScope constrainAs23 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs23, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference19 = constrainAs23.parent;
                ConstraintUtils.linkVertical(constrainAs23.top, constrainedLayoutReference19.top);
                LocaleHelper.linkHorizontal(constrainAs23.start, this.anchor.end);
                LocaleHelper.linkHorizontal(constrainAs23.end, constrainedLayoutReference19.end);
                constrainAs23.setWidth(new Constraint(Side.fillToConstraints));
                constrainAs23.setHeight(new Constraint(Side.wrapContent));
                return Unit.INSTANCE;
            // Like case 8 but without a height setting: fills from the parent's start to the
            // anchor's start at the parent's top.
            case 23:
                ConstrainScope constrainAs24 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs24, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference20 = constrainAs24.parent;
                ConstraintUtils.linkVertical(constrainAs24.top, constrainedLayoutReference20.top);
                LocaleHelper.linkHorizontal(constrainAs24.start, constrainedLayoutReference20.start);
                LocaleHelper.linkHorizontal(constrainAs24.end, this.anchor.start);
                constrainAs24.setWidth(new Constraint(Side.fillToConstraints));
                return Unit.INSTANCE;
            // Links only the end to the parent's end and the bottom to the anchor's bottom; no
            // size is set, so the scope's existing width and height stay.
            case 24:
                ConstrainScope constrainAs25 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs25, "$this$constrainAs");
                LocaleHelper.linkHorizontal(constrainAs25.end, constrainAs25.parent.end);
                ConstraintUtils.linkVertical(constrainAs25.bottom, this.anchor.bottom);
                return Unit.INSTANCE;
            // Handles every index above 24 or below 0; its links and width match case 15.
            default:
                ConstrainScope constrainAs26 = (ConstrainScope) obj;
                Intrinsics.checkNotNullParameter(constrainAs26, "$this$constrainAs");
                ConstrainedLayoutReference constrainedLayoutReference21 = constrainAs26.parent;
                LocaleHelper.linkHorizontal(constrainAs26.start, constrainedLayoutReference21.start);
                LocaleHelper.linkHorizontal(constrainAs26.end, this.anchor.start);
                ConstraintUtils.linkVertical(constrainAs26.top, constrainedLayoutReference21.top);
                ConstraintUtils.linkVertical(constrainAs26.bottom, constrainedLayoutReference21.bottom);
                constrainAs26.setWidth(new Constraint(Side.fillToConstraints));
                return Unit.INSTANCE;
        }
    }
}
