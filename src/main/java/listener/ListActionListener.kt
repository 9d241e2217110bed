package listener

/** A list whose own action (its retry when the search found nothing) was pressed. */
interface ListActionListener {
    /**
     * Carries no details; each implementer decides what its list's action does.
     */
    fun onListAction()
}
