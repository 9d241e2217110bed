package graphics

/** Colours that the compiled calls pass packed (Compose's Color value). */
object ColorValues {
    /** The menu icon's tint: Material 3's on-surface-variant grey (0xFF49454F). */
    @JvmField
    val menuTint: Long = androidx.compose.ui.graphics.Color(0xFF49454F).value.toLong()
}
