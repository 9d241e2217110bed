package app.di

/** Starts a log line from the given parts. */
object LogMessageBuilder {
    /**
     * A null part is appended as the text "null".
     */
    @JvmStatic
    fun concat(vararg parts: String?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }

    /** A data-class hash step ([util.HashUtils.combineHash]). */
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, field: Any?): Int = util.HashUtils.combineHash(hash, multiplier, field)
}
