package calendar.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource

/** The app's theme colours for the Java composables, as the packed Long they hold colours in. */
object ThemeColors {
    /** The colour resource [id], read in the composition of [composer]. */
    @JvmStatic
    fun color(id: Int, composer: Composer): Long {
        // The Color's packed ULong bits are kept as a Long, so a value may read as negative.
        val read: @Composable () -> Long = { colorResource(id).value.toLong() }
        // Called with the composer handed in and 0 as its changed flags.
        @Suppress("UNCHECKED_CAST")
        return (read as (Composer, Int) -> Long)(composer, 0)
    }
}
