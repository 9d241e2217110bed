package com.velrobex.almanac.base.model.yunolunar

/**
 * Where one of the almanac's gods stands: direction 0 north, 1 north-east, 2 east, 3 south-east,
 * 4 south, 5 south-west, 6 west, 7 north-west.
 */
class GodDirection(val type: Int, val direction: Int) {
    /**
     * These are the values of type. The constructor doesn't check type or direction against any
     * range.
     */
    companion object {
        const val GOD_OF_WEALTH = 0
        const val GOD_OF_HAPPINESS = 1
        const val GOD_OF_PROSPERITY = 2
    }
}
