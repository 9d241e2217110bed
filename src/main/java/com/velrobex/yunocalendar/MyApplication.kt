package com.velrobex.yunocalendar

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.di.AppComponent2
import com.velrobex.yunocalendar.job.AppSetupWorker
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
        // What the first screen doesn't need waits until the main thread is free.
        Handler(Looper.getMainLooper()).post { initializeDeferred(this) }
    }

    companion object {
        /** The start-up work that can wait: the app's one-time setup (its push topic) as background work. */
        @JvmStatic
        fun initializeDeferred(application: MyApplication) {
            AppSetupWorker.schedule(application)
        }
    }
}
