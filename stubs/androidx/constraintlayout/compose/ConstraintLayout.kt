// Stand-in for androidx.constraintlayout:constraintlayout-compose (Android-only, not served): a
// small layout engine for the constraints the app sets, children linked by their start/end and
// top/bottom to the parent's or to earlier children's edges. A child linked on both sides is
// centred between them; a child linked on one side sits against it; an unlinked side starts at 0.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/** The scope of anchors and references that constraints are written against. */
abstract class ConstraintLayoutBaseScope {
    /** A vertical line (start or end edge) of a reference. */
    class VerticalAnchor internal constructor(internal val reference: ConstrainedLayoutReference, internal val isEnd: Boolean)

    /** A horizontal line (top or bottom edge) of a reference. */
    class HorizontalAnchor internal constructor(internal val reference: ConstrainedLayoutReference, internal val isBottom: Boolean)
}

/** A child of the layout (or the parent itself) whose edges others can link to. */
class ConstrainedLayoutReference internal constructor(internal val id: Any) {
    val start = ConstraintLayoutBaseScope.VerticalAnchor(this, false)
    val end = ConstraintLayoutBaseScope.VerticalAnchor(this, true)
    val top = ConstraintLayoutBaseScope.HorizontalAnchor(this, false)
    val bottom = ConstraintLayoutBaseScope.HorizontalAnchor(this, true)
}

/** One edge of the child being constrained; linkTo records the anchor it follows. */
class VerticalAnchorable internal constructor() {
    internal var target: ConstraintLayoutBaseScope.VerticalAnchor? = null

    fun linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor) {
        target = anchor
    }
}

class HorizontalAnchorable internal constructor() {
    internal var target: ConstraintLayoutBaseScope.HorizontalAnchor? = null

    fun linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor) {
        target = anchor
    }
}

/** The constraints of one child. */
class ConstrainScope internal constructor(val parent: ConstrainedLayoutReference) {
    val start = VerticalAnchorable()
    val end = VerticalAnchorable()
    val top = HorizontalAnchorable()
    val bottom = HorizontalAnchorable()

    /** Links all four edges to the same edges of other, which centres this child on it. */
    fun centerTo(other: ConstrainedLayoutReference) {
        start.linkTo(other.start)
        end.linkTo(other.end)
        top.linkTo(other.top)
        bottom.linkTo(other.bottom)
    }
}

class ConstraintLayoutScope internal constructor() : ConstraintLayoutBaseScope() {
    internal val parentReference = ConstrainedLayoutReference("parent")
    internal val scopes = LinkedHashMap<Any, ConstrainScope>()
    private var nextId = 0

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference(nextId++)

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        scopes[ref.id] = ConstrainScope(parentReference).apply(constrainBlock)
        return this.layoutId(ref.id)
    }
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = ConstraintLayoutScope()
    Layout(content = { scope.content() }, modifier = modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight)) }
        // Sized to the largest child, not to the span of the placed children, which is what
        // ConstraintLayout wraps to.
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        // Edges of the parent and of each child placed so far, by reference id.
        val xs = HashMap<Any, IntArray>()
        val ys = HashMap<Any, IntArray>()
        xs[scope.parentReference.id] = intArrayOf(0, width)
        ys[scope.parentReference.id] = intArrayOf(0, height)
        layout(width, height) {
            measurables.forEachIndexed { index, measurable ->
                val placeable = placeables[index]
                val id = measurable.layoutId
                val constrain = scope.scopes[id]
                // A link to a child placed later finds no edges yet and counts as unlinked.
                // ConstraintLayout resolves links in any order.
                val startX = constrain?.start?.target?.let { xs[it.reference.id]?.get(if (it.isEnd) 1 else 0) }
                val endX = constrain?.end?.target?.let { xs[it.reference.id]?.get(if (it.isEnd) 1 else 0) }
                val topY = constrain?.top?.target?.let { ys[it.reference.id]?.get(if (it.isBottom) 1 else 0) }
                val bottomY = constrain?.bottom?.target?.let { ys[it.reference.id]?.get(if (it.isBottom) 1 else 0) }
                val x = place(startX, endX, placeable.width)
                val y = place(topY, bottomY, placeable.height)
                if (id != null) {
                    xs[id] = intArrayOf(x, x + placeable.width)
                    ys[id] = intArrayOf(y, y + placeable.height)
                }
                placeable.place(x, y)
            }
        }
    }
}

private fun place(from: Int?, to: Int?, size: Int): Int = when {
    from != null && to != null -> from + (to - from - size) / 2
    from != null -> from
    to != null -> to - size
    else -> 0
}
