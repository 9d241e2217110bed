package com.velrobex.almanac.base.model.yunolunar

/**
 * The clash (chong) and evil direction (sha) of a day or an hour whose branch is zhi: the branch
 * opposite it, the pillar that clashes with it (stem and branch both opposed), the direction of the
 * sha (GodDirection's numbering), and the age, counted the Chinese way, of people born in a year
 * of that clashing pillar.
 */
class ZodiacChongSha(
    val zhi: Int,
    val clashZhi: Int,
    val clashGanZhi: Int,
    val shaDirection: Int,
    val clashAge: Int
)
