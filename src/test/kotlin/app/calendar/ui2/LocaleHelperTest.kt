/*
 * Checks two pure helpers: the mapping from language tags to the app's supported locales, and the
 * comparison of data version strings. Neither needs the Android runner.
 */
package app.calendar.ui2

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LocaleHelperTest {
    @Test
    fun languageCodesMapToSupportedLocales() {
        assertEquals(Locale.TRADITIONAL_CHINESE, LocaleHelper.getLocaleForLanguage("zh-Hant"))
        assertEquals(Locale.TRADITIONAL_CHINESE, LocaleHelper.getLocaleForLanguage("zh_HK"))
        assertEquals(Locale.SIMPLIFIED_CHINESE, LocaleHelper.getLocaleForLanguage("zh-CN"))
        // "id" maps to "in", the older code that java.util.Locale has long used for Indonesian.
        assertEquals(Locale("in"), LocaleHelper.getLocaleForLanguage("id"))
        assertEquals(Locale("pt"), LocaleHelper.getLocaleForLanguage("pt-BR"))
        // A language without a locale of its own falls back to English.
        assertEquals(Locale.ENGLISH, LocaleHelper.getLocaleForLanguage("sv"))
        assertEquals("zh_tw", LocaleHelper.toLanguageCode(LocaleHelper.getLocaleForLanguage("zh-TW")))
    }

    @Test
    fun dataVersionsCompareAsNumbers() {
        // Compared as strings, "_v9" would beat "_v12". The numeric comparison makes 12 the newer
        // one.
        assertTrue(LocaleHelper.isVersionNewer("_v12", "_v9"))
        assertFalse(LocaleHelper.isVersionNewer("_v9", "_v12"))
        // A null current version counts as older than any version. An empty candidate is not newer
        // than "_v1".
        assertTrue(LocaleHelper.isVersionNewer("_v1", null))
        assertFalse(LocaleHelper.isVersionNewer("", "_v1"))
    }
}
