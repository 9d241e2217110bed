package com.velrobex.almanac.base

import java.util.TimeZone

/** The almanac is worked out in China Standard Time, whatever the device's zone. */
object CalculationTimeZoneUtil {
    private val calculationTimeZone: TimeZone = TimeZone.getTimeZone("GMT+08:00")

    @JvmStatic
    fun getCalculationTimeZone(): TimeZone = calculationTimeZone.clone() as TimeZone
}
