package com.velrobex.calendardatamodel.model.zodiac

/** A Chinese zodiac animal. */
data class ChineseZodiac(val zodiacName: String)
