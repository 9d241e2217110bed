/*
 * Shows the app name while a presenter decides when to move on. The presenter is built with the
 * application's calendar data manager and attached here. It answers through onFlagChecked, and
 * onDestroy detaches it.
 */
package com.velrobex.yunocalendar.revamp.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import splash.SplashPresenter
import splash.SplashView

/** The launcher: shows the app's name while its presenter checks the data, then opens the main screen. */
class SplashActivity : ComponentActivity(), SplashView {
    private lateinit var presenter: SplashPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Text(getString(R.string.app_name)) }
        val dataManager = (application as MyApplication).generatedComponent().calendarDataManagerProvider.get()
        presenter = SplashPresenter(dataManager, this)
        presenter.attach(this)
    }

    override fun onFlagChecked(upToDate: Boolean) {
        // When the data is stale, openMain is handed to refreshData as its callback instead of
        // being called here.
        if (upToDate) openMain() else presenter.refreshData(::openMain)
    }

    private fun openMain() {
        startActivity(Intent(this, Main2Activity::class.java))
        // Finishing keeps the splash screen off the back stack.
        finish()
    }

    override fun onDestroy() {
        // Detaches before the superclass teardown runs.
        presenter.detach()
        super.onDestroy()
    }
}
