/*
 * Registers a RemoteConfigClient as RemoteConfigProvider's remote config manager at startup, after
 * AnalyticsInitializer has run.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import app.config.RemoteConfigClient
import reporting.RemoteConfigProvider

class RemoteConfigInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(AnalyticsInitializer::class.java)
    }

    override fun create(context: Context) {
        val remoteConfigClient = RemoteConfigClient()
        // An already registered manager is kept; the client built above is then unused.
        if (RemoteConfigProvider.remoteConfigManager == null) {
            RemoteConfigProvider.remoteConfigManager = remoteConfigClient
        }
    }
}
