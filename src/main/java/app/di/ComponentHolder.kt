package app.di

/** Hands the application component to the factories that it creates. */
class ComponentHolder(@JvmField val appComponent: AppComponent2)
