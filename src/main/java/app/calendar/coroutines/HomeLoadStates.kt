package app.calendar.coroutines

/** The home page's load before it starts, and while it runs ([ErrorState] when it failed). */
object IdleState

/**
 * A singleton, so compare it by identity or with is.
 */
object LoadingState
