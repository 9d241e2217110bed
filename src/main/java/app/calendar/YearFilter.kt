package app.calendar

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether all years are shown ([flow]; null until chosen). */
class YearFilter {
    /**
     * Null means nothing is chosen yet, so readers must treat it apart from false.
     */
    @JvmField val flow = MutableStateFlow<Boolean?>(null)
}
