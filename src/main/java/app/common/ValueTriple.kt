package app.common

/** Kotlin's Triple, as the month cells' loader names it. */
typealias ValueTriple = Triple<Any?, Any?, Any?>
