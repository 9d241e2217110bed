package app.calendar.coroutines

/** What a [SuccessResult] carries: the loaded items. */
class ResultData(@JvmField val items: List<Any?>)
