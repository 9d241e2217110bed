package app.calendar.coroutines

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

/** Closes the main screen's drawer (the menu button on an open drawer). */
open class DrawerCloseTask(private val drawerState: DrawerState, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * close() suspends until the drawer has finished closing, so the task ends only then.
     */
    override suspend fun invoke(scope: CoroutineScope) = drawerState.close()
}

/** Closes the drawer once its account header opened the account screen. */
class AccountDrawerTask(drawerState: DrawerState, completion: kotlin.coroutines.Continuation<*>?) : DrawerCloseTask(drawerState, completion)
