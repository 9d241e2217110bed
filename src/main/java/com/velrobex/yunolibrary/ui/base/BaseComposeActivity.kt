package com.velrobex.yunolibrary.ui.base

import androidx.fragment.app.FragmentActivity

/** The base of the app's Compose screens: loading, messages, dialogs and event logging. */
open class BaseComposeActivity : FragmentActivity()
