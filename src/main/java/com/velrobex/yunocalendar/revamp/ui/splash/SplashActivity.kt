package com.velrobex.yunocalendar.revamp.ui.splash

import android.app.Activity

/** The screen that the app opens with. */
class SplashActivity : Activity()
