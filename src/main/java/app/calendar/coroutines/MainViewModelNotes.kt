package app.calendar.coroutines

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/** A failed backup or restore is shown on the screen. */
internal fun MainViewModel.onError(error: Throwable) {
    // With no screen attached the error is dropped.
    hostActivity?.handleError(error)
}

/** The screen shows the notes again after a backup. */
internal fun Main2Activity.refreshNotes() = mainViewModel.refresh()
