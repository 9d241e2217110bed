package calendar.viewmodel.tasks

import androidx.compose.runtime.MutableState

/** Launched as the sub-note sheet saves (NotesActionLambda 0): the text field's focus flag goes off. */
class FlagLaunchBlock(
    private val flag: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Only the flag is written. The scope and completion are not used, so this finishes at
        // once.
        flag.value = false
    }
}
