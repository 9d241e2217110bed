package app.shared

/** A shared part of a screen's state before anything is shown in it. */
data object SharedIdle
