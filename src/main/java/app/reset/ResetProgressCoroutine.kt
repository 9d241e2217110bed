/*
 * Resets progress to a zero delayed value, sets the position to zero and marks the manager
 * inactive.
 */
package app.reset

import h1.DelayedValue

private suspend fun ResetManager.resetProgressCoroutine() {
        progress.update(DelayedValue(0L))
        setPosition(0L)
        setActive(false)
        return
    }
