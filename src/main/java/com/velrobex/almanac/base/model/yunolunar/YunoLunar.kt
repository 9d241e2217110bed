package com.velrobex.almanac.base.model.yunolunar

/**
 * The almanac record of one day. Stems, branches and cycle indexes follow BaseYunoLunar's
 * numbering; year, month and day pillars are the solar-term ones (yearZhi and yearGanZhi switch
 * at the spring start), lunarYearZhi is the branch of the lunar year. The hour lists hold twelve
 * entries, one per two-hour branch from zi. Lunar months are negative for a leap month.
 */
class YunoLunar(
    val solarYear: Int,
    val solarMonth: Int,
    val solarDay: Int,
    val dayOfWeek: Int,
    val weekOfYear: Int,
    val yearGan: Int,
    val yearZhi: Int,
    val yearGanZhi: Int,
    val monthGan: Int,
    val monthZhi: Int,
    val monthGanZhi: Int,
    val dayGan: Int,
    val dayZhi: Int,
    val dayGanZhi: Int,
    val hourGanZhiList: List<Int>,
    val suitable: List<*>?,
    val avoid: List<*>?,
    val goodGods: List<*>?,
    val badGods: List<*>?,
    val dayOffsetFromMonth: Int,
    val hourOffsets: List<Int>,
    val luckyHours: List<Boolean>,
    val lunarYearZhi: Int,
    val zodiacSign: Int,
    val isTermDay: Boolean,
    val isTermEve: Boolean,
    val solarTermIndex: Int,
    val termLunarDate: IntArray,
    val termDateText: String,
    val lunarDay: Int,
    val lunarMonth: Int,
    val lunarMonthIndex: Int,
    val mansionGroup: Int,
    val fetusGodId: Int,
    val mansion: Int,
    val chongSha: ZodiacChongSha,
    val hourChongSha: List<ZodiacChongSha>,
    val dayOfficerIndex: Int,
    val dayElements: FiveElements,
    val monthElements: FiveElements,
    val yearElements: FiveElements,
    val lunarYearElements: FiveElements,
    val hourElements: List<FiveElements>,
    val wealthDirection: GodDirection,
    val hourWealthDirections: List<GodDirection>,
    val happinessDirection: GodDirection,
    val hourHappinessDirections: List<GodDirection>,
    val prosperityDirection: GodDirection,
    val hourProsperityDirections: List<GodDirection>
) : BaseYunoLunar()
