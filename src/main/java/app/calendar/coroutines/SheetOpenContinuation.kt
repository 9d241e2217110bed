/*
 * Suspends until the drawer's open animation finishes.
 */
package app.calendar.coroutines

import androidx.compose.material3.DrawerState

/**
 * Opens the drawer.
 */
suspend fun DrawerState.SheetOpenContinuation() {
    open()
}
