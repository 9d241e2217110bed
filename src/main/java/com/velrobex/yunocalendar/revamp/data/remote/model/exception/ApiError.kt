package com.velrobex.yunocalendar.revamp.data.remote.model.exception

/** The JSON body of a server error response. */
data class ApiError(val message: String?, val errorCode: Int?, val errorTitle: String?)
