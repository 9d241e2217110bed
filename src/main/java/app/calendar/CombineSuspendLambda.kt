package app.calendar

/** Combines three latest values into a triple (the pager's selected year, month and page type). */
class CombineSuspendLambda(private val arity: Int, private val kind: Int, continuation: Any?) :
    suspend (Any?, Any?, Any?) -> Triple<Any?, Any?, Any?> {
    /**
     * Packs the three values in order: year, month, page type.
     */
    override suspend fun invoke(first: Any?, second: Any?, third: Any?) = Triple(first, second, third)
}
