package com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount

/** Deletes the account of [userId]; [password] confirms it. */
data class DeleteAccountRequest(val password: String, val userId: String)
