package com.velrobex.yunocalendar.revamp.data.remote.model

import android.content.Context
import com.velrobex.yunocalendar.R

/** The device is online but the app's server can't be reached. */
class ServerConnectionException(context: Context) : Exception(context.getString(R.string.server_connecting_issue))
