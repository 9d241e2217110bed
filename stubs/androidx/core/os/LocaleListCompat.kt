// Stand-in for androidx.core.os.LocaleListCompat (Android-only, not served): hands on to the
// platform's android.os.LocaleList.
package androidx.core.os

import android.os.LocaleList
import java.util.Locale

class LocaleListCompat private constructor(private val localeList: LocaleList) {

    fun toLanguageTags(): String = localeList.toLanguageTags()

    fun size(): Int = localeList.size()

    fun get(index: Int): Locale? = localeList.get(index)

    /** The first of these locales that best matches one of the given language tags. */
    fun getFirstMatch(supportedLocales: Array<String>): Locale? = localeList.getFirstMatch(supportedLocales)

    companion object {
        @JvmStatic
        fun create(vararg localeList: Locale): LocaleListCompat = LocaleListCompat(LocaleList(*localeList))

        @JvmStatic
        fun forLanguageTags(list: String?): LocaleListCompat = LocaleListCompat(LocaleList.forLanguageTags(list))
    }
}
