package com.velrobex.yunocalendar.revamp.data.remote.model

/** The settings of the user's account that are backed up to the server. */
class AccountSettings
