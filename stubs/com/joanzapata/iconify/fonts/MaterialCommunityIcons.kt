// Stand-in for Iconify's Material Community Icons font (android-iconify is Android-only, not
// served): the icons that the app draws, each with the Unicode symbol drawn in its place.
package com.joanzapata.iconify.fonts

import com.joanzapata.iconify.Icon

@Suppress("EnumEntryName")
enum class MaterialCommunityIcons(private val symbol: String) : Icon {
    mdi_cake_variant("\uD83C\uDF82"),
    mdi_alert_outline("\u26A0");

    override fun symbol(): String = symbol
}
