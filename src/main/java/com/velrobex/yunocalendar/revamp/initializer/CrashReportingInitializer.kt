/*
 * Registers crash reporting helpers at startup, leaving
 * CrashReportingManager.crashReportingHelpers holding exactly one DefaultCrashReportingHelper.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import crashreporting.DefaultCrashReportingHelper
import reporting.CrashReportingManager

class CrashReportingInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // androidx.startup runs AnalyticsInitializer's create before this one.
        return listOf(AnalyticsInitializer::class.java)
    }

    override fun create(context: Context) {
        val helpers: Array<DefaultCrashReportingHelper> = arrayOf(
            DefaultCrashReportingHelper(),
        )
        if (CrashReportingManager.crashReportingHelpers == null) {
            CrashReportingManager.crashReportingHelpers = ArrayList()
        }
        // Clearing first means running create again replaces the single helper rather than adding
        // a duplicate.
        CrashReportingManager.crashReportingHelpers!!.clear()
        for (helper in helpers) {
            CrashReportingManager.crashReportingHelpers!!.add(helper)
        }
    }
}
