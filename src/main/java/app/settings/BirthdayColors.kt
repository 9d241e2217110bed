package app.settings

import androidx.compose.ui.graphics.Color

/** The birthday dialogs' colours, as the packed Long that the Java composables hold. */
object BirthdayColors {
    /** The confirm label's colour once a name is entered. */
    @JvmField val filledTextColor: Long = Color(0xFF1E88E5).value.toLong()
}
