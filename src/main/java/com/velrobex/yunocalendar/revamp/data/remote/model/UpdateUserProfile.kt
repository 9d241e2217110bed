package com.velrobex.yunocalendar.revamp.data.remote.model

/** The profile fields that the account screen changes; null ones stay as they are. */
data class UpdateUserProfile(
    val name: String? = null,
    /** yyyy-MM-dd. */
    val dateOfBirth: String? = null,
)
