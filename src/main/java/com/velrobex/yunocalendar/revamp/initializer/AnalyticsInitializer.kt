/*
 * Registers the analytics helpers at startup by making o_2.d hold exactly the helpers built in
 * create, which is one DefaultAnalyticsHelper for the given context.
 */
package com.velrobex.yunocalendar.revamp.initializer

import analytics.DefaultAnalyticsHelper
import android.content.Context
import androidx.startup.Initializer
import com.google.common.util.concurrent.o_2
import startup.InitializerDependencies

class AnalyticsInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return InitializerDependencies.defaults
    }

    override fun create(context: Context) {
        val helpers: Array<DefaultAnalyticsHelper> = arrayOf(
            DefaultAnalyticsHelper(context),
        )
        if (o_2.d == null) {
            o_2.d = ArrayList()
        }
        // Clearing before adding means a repeated create replaces the list contents instead of
        // appending a second helper.
        o_2.d!!.clear()
        for (helper in helpers) {
            o_2.d!!.add(helper)
        }
    }
}
