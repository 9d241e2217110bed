package update

/** The notification languages' settings; the settings action reads its companion before mapping the names to codes. */
class LanguageSettings {
    /**
     * Left empty on purpose; it must stay, since the settings action reads it.
     */
    companion object
}
