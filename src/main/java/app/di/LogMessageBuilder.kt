package app.di

/** Starts a log line from the given parts. */
object LogMessageBuilder {
    @JvmStatic
    fun concat(vararg parts: String?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}
