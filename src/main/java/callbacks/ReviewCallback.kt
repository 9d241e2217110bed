package callbacks

/** The in-app review's end, handed on to [next] (whether a review was shown); [kind] names the caller. */
class ReviewCallback(@JvmField val kind: Int, private val next: (Boolean) -> Unit) : (Boolean) -> Unit {
    /**
     * Forwards the flag unchanged, on the caller's thread.
     */
    override fun invoke(reviewShown: Boolean) = next(reviewShown)
}
