package labels

import android.content.Context
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Locale

/** Month labels in a locale. */
object LabelUtils {
    /** The full and the short name of [month] (1-12) in [locale]. */
    @JvmStatic
    fun getLabels(context: Context, locale: Locale, month: Int): ArrayList<String> {
        val symbols = DateFormatSymbols.getInstance(locale)
        // Arrays are 0-based, so month 1 (January) reads index 0; a month of 0 or less throws.
        return arrayListOf(symbols.months[month - 1], symbols.shortMonths[month - 1])
    }
}
