package app.binding

/** The base of the bindings of the legacy screens' layouts. */
abstract class DataBindingBase
