package com.velrobex.yunocalendar.revamp.ui.main

import android.os.Bundle
import app.calendar.coroutines.HostActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity

/** The launcher activity: the app's main screen, drawn with Compose. */
class Main2Activity : YunoCalendarIapBaseComposeActivity(), HostActivity {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Text(getString(com.velrobex.yunocalendar.R.string.app_name)) }
    }

    override fun onLocaleChanged() = recreate()

    override fun checkCalendarPermissions() {}
}
