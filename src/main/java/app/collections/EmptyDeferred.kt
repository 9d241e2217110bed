package app.collections

/** The state of a screen whose content has not been loaded yet. */
enum class EmptyDeferred { EMPTY }
