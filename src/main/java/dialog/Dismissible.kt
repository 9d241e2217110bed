package dialog

/** A dialog that its buttons close. */
interface Dismissible {
    /**
     * Closes the dialog that its buttons belong to.
     */
    fun dismiss()
}
