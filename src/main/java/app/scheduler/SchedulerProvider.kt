package app.scheduler

/**
 * Where the legacy view models ([app.base.AdsViewState]) run their work; the graph hands each one
 * its own (ScopedProvider's `ComponentFactory(9)`).
 */
interface SchedulerProvider
