package com.velrobex.yunocalendar.revamp.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text

/** The launcher activity: the app's main screen, drawn with Compose. */
class Main2Activity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Text(getString(com.velrobex.yunocalendar.R.string.app_name)) }
    }
}
