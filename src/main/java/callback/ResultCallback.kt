package callback

/** What a request's outcome goes to: its result and whether it succeeded, its failure, or a refresh asked for. */
interface ResultCallback {
    /**
     * result is nullable whatever success says.
     */
    fun onResult(result: String?, success: Boolean)
    fun onError(th: Throwable)
    fun onRefresh()
}
