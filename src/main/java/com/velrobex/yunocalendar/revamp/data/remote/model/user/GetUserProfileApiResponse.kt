package com.velrobex.yunocalendar.revamp.data.remote.model.user

import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile

/** The server's answer to a profile request; data is null when it has none. */
class GetUserProfileApiResponse(val data: UserProfile?)
