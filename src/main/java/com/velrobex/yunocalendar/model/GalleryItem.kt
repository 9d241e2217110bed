package com.velrobex.yunocalendar.model

/** An image of a gallery with its caption (kept as JSON in the preferences). */
data class GalleryItem(val name: String?, val imageUrl: String?)
