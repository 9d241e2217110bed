package com.velrobex.yunocalendar

import android.app.Application
import app.di.AppComponent2
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application object named in the manifest; Android creates it before any activity. It holds
 * the app's object graph, which App Startup's initializers may reach before onCreate.
 */
class MyApplication : Application(), GeneratedComponentManager<AppComponent2> {
    private val component by lazy { AppComponent2(this) }

    override fun generatedComponent(): AppComponent2 = component

    override fun onCreate() {
        super.onCreate()
        generatedComponent()
    }
}
