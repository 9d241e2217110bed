package com.velrobex.calendardatamodel.model.zodiac

/** A month (1..12) with the Chinese zodiac animals of the lunar years its days fall in, in order. */
data class ChineseZodiacMonth(val year: Int, val month: Int, private val chineseZodiacs: List<ChineseZodiac>) {
    /**
     * A month crossing a lunar new year has two animals, the earlier first.
     */
    fun getChineseZodiacs(): List<ChineseZodiac> = chineseZodiacs
}
