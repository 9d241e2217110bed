package com.velrobex.yunolibrary.ui.base

import androidx.fragment.app.FragmentActivity

/** The base of the app's Compose screens: loading, messages, dialogs and event logging. */
open class BaseComposeActivity : FragmentActivity() {
    // What the main screen's actions use (merge with the hub's members).
    /** The activity as the context that dialogs and intents start from. */
    open val activityContext: android.content.Context get() = this
}
