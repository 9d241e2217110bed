package com.velrobex.yunocalendar.revamp.ui.base

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

/** The app's screens with in-app purchases and ads, and their error display. */
open class YunoCalendarIapBaseComposeActivity : BaseComposeActivity()
