package app.scaffold

/** NotesViewModel's name for MonthRangeProvider. */
typealias DataInitializer = MonthRangeProvider
