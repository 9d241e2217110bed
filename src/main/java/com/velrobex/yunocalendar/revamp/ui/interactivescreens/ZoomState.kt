package com.velrobex.yunocalendar.revamp.ui.interactivescreens

/** The calendar's zoom: off, or on at a scale (1 is the normal size). */
data class ZoomState(val isEnabled: Boolean, val scale: Float) {
    companion object {
        @JvmField
        val DISABLED = ZoomState(false, 1.0f)
    }
}
