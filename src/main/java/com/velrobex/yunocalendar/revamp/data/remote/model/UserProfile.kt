package com.velrobex.yunocalendar.revamp.data.remote.model

/** The profile of the signed-in user's account. */
class UserProfile(
    /** Whether this user is shown ads; false for a subscriber. */
    val showAds: Boolean = true,
)
