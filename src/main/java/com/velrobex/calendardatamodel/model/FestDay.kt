package com.velrobex.calendardatamodel.model

/**
 * A holiday or festival on a day. culture tells whose festival it is (2 Christian, 3 Buddhist and
 * Taoist, 4 Korean, 5 Muslim, 6 Hindu, 9 Sikh, 10 Tamil); regionKeys lists, comma-separated, the
 * regions where a regional holiday is kept.
 */
data class FestDay(
    val festiveNames: Map<String, String> = emptyMap(),
    val culture: Int = 0,
    val isPublicHoliday: Boolean = false,
    val isOptionalHoliday: Boolean = false,
    val isNationalHoliday: Boolean = false,
    val regionKeys: String? = null,
    val imageName: String = "",
    /** The date the festive day falls on, month 1..12. */
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
) {
    /** Whether its day is over: it fell before today. */
    fun hasPassed(): Boolean {
        // Read from the device clock and default zone at each call, so the answer flips at local
        // midnight; today's own festive day has not passed.
        val today = java.time.LocalDate.now()
        // LocalDate.of throws DateTimeException for a month outside 1..12 or a day its month
        // lacks.
        return java.time.LocalDate.of(year, month, day).isBefore(today)
    }

    /** The name in this language, else the English one. */
    fun getFestiveName(language: String): String =
        festiveNames[language] ?: festiveNames[DEFAULT_LANGUAGE] ?: ""

    /**
     * The fallback language key; a name missing in both gives "".
     */
    private companion object {
        const val DEFAULT_LANGUAGE = "en"
    }
}
