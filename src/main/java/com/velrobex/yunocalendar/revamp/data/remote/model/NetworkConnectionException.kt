package com.velrobex.yunocalendar.revamp.data.remote.model

import android.content.Context
import com.velrobex.yunocalendar.R

/** The device has no connection to the internet. */
class NetworkConnectionException(context: Context) : Exception(context.getString(R.string.error_no_connection))
