package app.util

import reporting.CrashReportingManager

/** Records a caught exception that the app goes on from, so it shows in the crash reports. */
object CrashReporter {
    @JvmStatic
    fun recordException(throwable: Throwable) {
        CrashReportingManager.recordException(throwable)
    }

    /**
     * Same effect as recordException, under a second name, so both names record the same way.
     */
    @JvmStatic
    fun report(throwable: Throwable) {
        recordException(throwable)
    }
}
