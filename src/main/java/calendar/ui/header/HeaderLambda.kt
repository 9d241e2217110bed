/*
 * Wraps a full-width linear progress bar as a composable function object taking a scope, a
 * Composer and an Int. invoke ignores the scope and runs the stored composable in the caller's
 * composition. The bar reads its progress through ProgressValueLambda, built over state cast to
 * State<Float>.
 */
package calendar.ui.header

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.base.BasePresenter
import calendar.viewmodel.tasks.ProgressValueLambda

/**
 * The notes panel's loading overlay (case 3): a bar whose progress is [state]'s value (0..1), drawn
 * while the notes are read.
 */
class HeaderLambda(val case: Int, val state: State<*>, val context: Context, val presenter: BasePresenter) :
    Function3<Any?, Composer, Int, Unit> {
    /**
     * The cast is unchecked, so state must hold a Float for the progress read to succeed.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        LinearProgressIndicator(progress = ProgressValueLambda(state as State<Float>, 0) as () -> Float, modifier = Modifier.fillMaxWidth())
    }

    /**
     * The stored composable is called as a plain (Composer, Int) function so it runs in the given
     * composer. The caller's changed bits are not passed on; 0 is given instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, 0)
}
