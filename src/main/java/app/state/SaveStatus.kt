package app.state

/** How the last save of notes ended. */
enum class SaveStatus { SUCCESS, FAILED }
