package com.velrobex.yunocalendar.revamp.ui.interactivescreens.yunoevents

/** An event shown under the month: a holiday, note, birthday or device calendar event. */
data class YunoEvent(val title: String, val dateText: String)
