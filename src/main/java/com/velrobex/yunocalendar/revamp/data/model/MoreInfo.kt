package com.velrobex.yunocalendar.revamp.data.model

/** A "more info" link of the home screen, titled in each of the app's languages. */
data class MoreInfo(
    val titleEn: String,
    val titleMs: String,
    val titleZh: String,
    val titleFr: String,
    /** How [link] opens: "pdf", "resourceId", "imageUrl", "web" or "webExternal". */
    val type: String?,
    val link: String,
)

/** The server's more-info list; null when it has none for the region. */
class MoreInfoResult(val moreInfoArrayList: ArrayList<MoreInfo>?)
