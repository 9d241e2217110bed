package typesystem

import kotlin.jvm.internal.Lambda
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsComposeActivity
import events.EventSink
import events.Phase
import tasks.TaskListSource
import tasks.TaskListState
import toggles.ToggleState
import ui.CalendarStateHolder
import ui.CalendarUiState

/**
 * The app's own kinds of ThunkLambda that don't compile yet (this file stays in leftout.txt):
 * 4 (ui.CalendarStateHolder, CalendarUiState), 9 (BaseIapAdsComposeActivity.handleAction), 24
 * (tasks.TaskListSource/TaskListState), 25 (events.EventSink, Phase) and 28 (toggles.ToggleState)
 * name classes and members that exist nowhere. Moved out of ThunkLambda.kt unchanged; they belong
 * back in it once what they call exists.
 */
class ThunkLambdaUnbuilt(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Any kind other than 4, 9, 24, 25 and 28 throws IllegalArgumentException naming the kind.
     * Kind 24 returns the item count as an Int, and every other kind returns Unit.
     */
    override operator fun invoke(): Any? = when (kind) {
        4 -> { (target as CalendarStateHolder).state.value = CalendarUiState.instance; Unit }
        9 -> { (target as BaseIapAdsComposeActivity).handleAction(); Unit }
        24 -> ((target as TaskListSource) as TaskListState).content.items.size
        25 -> { (target as EventSink).emit(Phase.END); Unit }
        28 -> {
            val s = target as ToggleState
            // Flips the current value, so two calls restore it.
            s.enabled.value = !(s.enabled.value)
            Unit
        }
        else -> throw IllegalArgumentException("ThunkLambda kind $kind")
    }
}
