package com.velrobex.yunocalendar.revamp.ui.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.calendar.coroutines.DelayedRetry
import app.calendar.coroutines.HostActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity
import kotlinx.coroutines.launch

/** The launcher activity: the app's main screen, drawn with Compose. */
class Main2Activity : YunoCalendarIapBaseComposeActivity(), HostActivity {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Text(getString(com.velrobex.yunocalendar.R.string.app_name)) }
    }

    override fun onLocaleChanged() = recreate()

    override fun checkCalendarPermissions() {}

    /**
     * The first check asks for the permission when [requestIfDenied], explaining why first when
     * [showRationale] and the user turned it down before; while the answer is pending the check
     * runs again after a pause ([DelayedRetry]).
     */
    override fun checkCalendarPermission(
        showRationale: Boolean, requestIfDenied: Boolean, attempt: Int, maxAttempts: Int, onDone: () -> Unit,
    ) {
        val granted = checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
        if (granted || attempt >= maxAttempts || isFinishing) {
            onDone()
            return
        }
        if (attempt == 1 && requestIfDenied) {
            if (showRationale && shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
                showMessageDialog(getString(com.velrobex.yunocalendar.R.string.app_name),
                    getString(com.velrobex.yunocalendar.R.string.calendar_permission_rationale))
            }
            requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR), REQUEST_CODE_CALENDAR)
        }
        lifecycleScope.launch { DelayedRetry(showRationale, requestIfDenied, attempt, maxAttempts, onDone) }
    }

    companion object {
        const val REQUEST_CODE_CALENDAR = 1001
    }
}
