package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The latest values of its flows, combined by the transform each time one of them emits. */
class CombineFlow private constructor(combined: Flow<Any?>) : Flow<Any?> by combined {
    /** Two flows; [kind] 1 is the plain combine. */
    constructor(first: Flow<*>, second: Flow<*>, transform: suspend (Any?, Any?) -> Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
        this(combine(first, second, transform))

    /** Five flows (DispatchingFlow's kind 10). */
    constructor(flows: Array<Flow<*>>, transform: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?) :
        this(combine(flows[0], flows[1], flows[2], flows[3], flows[4], transform))
}
