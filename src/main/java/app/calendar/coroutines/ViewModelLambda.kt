package app.calendar.coroutines

/**
 * The home page's section actions, by [kind], which are HomeClickHandler's: 25 all the notes, 26 all
 * the birthdays, 27 the event sources (calendar access), 28 all the events, 29 asks for the calendar access.
 */
class ViewModelLambda(@JvmField val viewModel: MainViewModel, @JvmField val kind: Int) : () -> Any? {
    /**
     * The handler is made once with this lambda, so every invoke runs the same handler.
     */
    @Suppress("UNCHECKED_CAST")
    private val handler = HomeClickHandler(viewModel, kind) as () -> Any?

    override fun invoke(): Any? = handler()
}
