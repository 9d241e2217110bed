package com.velrobex.yunocalendar.revamp.data.model

import android.content.Context
import app.ui.content.DynamicString
import app.ui.content.TextSource
import com.velrobex.calendardatamodel.model.FestDay
import common.RegionUtils
import java.util.Locale

/**
 * A holiday or festival as a day's details and the holidays list show it: its name in the app's
 * language, the regions that keep it when it is regional, and whether a reminder is set for it.
 */
data class FestDayItem(
    val festDay: FestDay,
    val title: TextSource?,
    val description: TextSource?,
    val hasReminder: Boolean,
)

/**
 * The item of [festDay]: named in [languageTag]'s language (else [locale]'s, else English); its
 * regions by name where the data names them; a reminder when [reminders] holds the fest day.
 */
fun FestDay.toFestDayItem(context: Context, languageTag: String?, locale: Locale, reminders: List<*>?): FestDayItem {
    /**
     * Only the part before the first '-' is matched, so "zh-Hant" looks up "zh"; a tag with no
     * entry in festiveNames falls back to the locale's language.
     */
    val language = languageTag?.substringBefore('-')?.takeIf { festiveNames.containsKey(it) } ?: locale.language
    /**
     * regionKeys is split on ',' with no trimming; a key matching no region id is shown as the key
     * itself.
     */
    val regions = regionKeys?.split(',')?.map { key -> RegionUtils.getRegions().firstOrNull { it.id == key }?.name ?: key }
    return FestDayItem(
        this,
        DynamicString(getFestiveName(language)),
        regions?.let { DynamicString(it.joinToString()) },
        reminders?.contains(this) == true,
    )
}
