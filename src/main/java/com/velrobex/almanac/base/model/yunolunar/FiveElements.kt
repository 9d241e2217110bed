package com.velrobex.almanac.base.model.yunolunar

/**
 * The five elements (0 wood, 1 fire, 2 earth, 3 metal, 4 water) of one gan-zhi pillar: the stem's,
 * the branch's, and the na yin element shared by each pair of consecutive cycle indexes.
 */
class FiveElements(val ganZhiIndex: Int) {
    /** Stems go two by two: jia and yi wood, bing and ding fire, and so on. */
    val ganElement: Int = if (ganZhiIndex < 0) -1 else (ganZhiIndex % 10) / 2

    /**
     * A negative index gives -1 for all three elements instead of throwing. For example, index 13
     * has branch 13 % 12 = 1, which is earth.
     */
    val zhiElement: Int = if (ganZhiIndex < 0) -1 else ZHI_ELEMENTS[ganZhiIndex % 12]

    /**
     * Indexes 0 and 1 share entry 0, 2 and 3 entry 1. An index of 60 or more runs past the thirty
     * entries and throws.
     */
    val naYinElement: Int = if (ganZhiIndex < 0) -1 else NA_YIN_ELEMENTS[ganZhiIndex / 2]

    private companion object {
        /** zi water, chou earth, yin and mao wood, chen earth, si and wu fire, wei earth, shen and you metal, xu earth, hai water. */
        val ZHI_ELEMENTS = intArrayOf(4, 2, 0, 0, 2, 1, 1, 2, 3, 3, 2, 4)

        /** Na yin of the thirty pairs, from jia-zi/yi-chou (sea metal) to ren-xu/gui-hai (sea water). */
        val NA_YIN_ELEMENTS = intArrayOf(
            3, 1, 0, 2, 3, 1, 4, 2, 3, 0,
            4, 2, 1, 0, 4, 3, 1, 0, 2, 3,
            1, 4, 2, 3, 0, 4, 2, 1, 0, 4
        )
    }
}
