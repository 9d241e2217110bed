package reporting

import crashreporting.DefaultCrashReportingHelper

/**
 * Sends caught exceptions to every crash reporting helper; CrashReportingInitializer installs the
 * helpers when the process starts.
 */
object CrashReportingManager {
    /** The helpers; null until CrashReportingInitializer has run. */
    @JvmField
    var crashReportingHelpers: ArrayList<DefaultCrashReportingHelper>? = null

    /** Hands the exception to each helper; before the helpers are installed it goes nowhere. */
    @JvmStatic
    fun recordException(throwable: Throwable) {
        // Nothing is queued: exceptions recorded before the helpers are installed are lost for
        // good. Helpers are called in list order.
        crashReportingHelpers?.forEach { it.recordException(throwable) }
    }
}
