package theme

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.velrobex.yunocalendar.R
import kotlinx.coroutines.flow.first

/** The app's theme: 1 light, 2 dark, kept as a string under the setting [R.string.app_theme]. */
object AppTheme {
    /**
     * The key's name is a string resource, so building the key needs a Context.
     */
    private fun key(context: Context) = stringPreferencesKey(context.getString(R.string.app_theme))

    /** The kept theme: only "2" is the dark one, as the settings read it (MultiFlowCollector#3). */
    suspend fun selectedTheme(context: Context, store: DataStore<Preferences>): Int =
        if ((store.data.first()[key(context)] ?: context.getString(R.string.default_app_theme)) == "2") 2 else 1

    /**
     * Stored as text, so 2 is saved as "2", the value selectedTheme compares against.
     */
    suspend fun save(context: Context, store: DataStore<Preferences>, theme: Int) {
        store.edit { it[key(context)] = theme.toString() }
    }

    /** Draws [content] in the dark or the light colours, its texts in the chosen scale; they keep the style they had. */
    @Composable
    fun content(darkTheme: Boolean, content: @Composable () -> Unit) {
        // Read outside MaterialTheme, which sets its own text style, so the outer style can be
        // provided again inside.
        val textStyle = LocalTextStyle.current
        // The text scale chosen in the settings (FontScalePreferences, stored by AdsFlowCollector#9).
        val density = Density(LocalDensity.current.density, app.ads.FontScalePreferences(LocalContext.current).getFontScale())
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
            CompositionLocalProvider(LocalTextStyle provides textStyle, LocalDensity provides density, content = content)
        }
    }
}
