package com.velrobex.almanac.base.model.yunolunar

/**
 * Rules shared by the almanac records for the sixty-term gan-zhi cycle: index n (0..59) has
 * heavenly stem n % 10 and earthly branch n % 12.
 */
open class BaseYunoLunar {
    companion object {
        @JvmStatic
        fun getGanIndexFromGanZhiIndex(ganZhiIndex: Int): Int = ganZhiIndex % 10

        @JvmStatic
        fun getZhiIndexFromGanZhiIndex(ganZhiIndex: Int): Int = ganZhiIndex % 12

        /**
         * The cycle index with this stem and branch: 6 * gan - 5 * zhi, taken mod 60. Stem and
         * branch must share parity, as every cycle index's do.
         */
        @JvmStatic
        fun getGanZhiIndexFromGanIndexZhiIndex(ganIndex: Int, zhiIndex: Int): Int = ((6 * ganIndex - 5 * zhiIndex) % 60 + 60) % 60
    }
}
