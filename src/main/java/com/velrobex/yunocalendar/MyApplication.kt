package com.velrobex.yunocalendar

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.deferred.DeferredTask
import app.di.AppComponent2
import com.velrobex.yunocalendar.job.AppSetupWorker
import com.velrobex.yunocalendar.job.CheckAndDownloadUserProfileWorker
import com.velrobex.yunocalendar.job.CheckAndUploadAccountSettingsWorker
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application object named in the manifest; Android creates it before any activity. It holds
 * the app's object graph, which App Startup's initializers may reach before onCreate.
 */
class MyApplication : Application(), GeneratedComponentManager<AppComponent2> {
    /**
     * Built once on first use, by onCreate or by an earlier initializer, so both get the same
     * graph; lazy's default lock covers concurrent first calls.
     */
    private val component by lazy { AppComponent2(this) }

    override fun generatedComponent(): AppComponent2 = component

    override fun onCreate() {
        super.onCreate()
        // Forces the graph to be built now, before any activity asks for it.
        generatedComponent()
        // What the first screen doesn't need waits until the main thread is free.
        Handler(Looper.getMainLooper()).post(DeferredTask(this, 6)::invoke)
    }

    companion object {
        /**
         * The start-up work that can wait, as background work: the app's one-time setup (its push
         * topic), the account's profile refresh when due and the upload of settings changed since.
         */
        @JvmStatic
        fun initializeDeferred(application: MyApplication) {
            AppSetupWorker.schedule(application)
            CheckAndDownloadUserProfileWorker.schedule(application)
            CheckAndUploadAccountSettingsWorker.schedule(application)
        }
    }
}
