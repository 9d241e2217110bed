package formatting

/** Preference keys made of a prefix and a number (a year). */
object TextFormatter {
    /**
     * No separator is added: getKey(2024, "y_") gives "y_2024".
     */
    @JvmStatic
    fun getKey(value: Int, prefix: String): String = prefix + value
}
