package app.util

/** Builds the links that the app opens. */
object UrlUtils {
    /** [base] followed by [link] (a viewer's address with the document's link appended). */
    @JvmStatic
    fun concat(base: String, link: String?): String = base + link.orEmpty()
}
