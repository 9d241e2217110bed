package app.common

import kotlinx.datetime.LocalDate

/** A picked date handed on to [callback] ([kind] 8: the settings' date picker). */
class CallbackAdapter(private val kind: Int, private val callback: (LocalDate) -> Unit) : (LocalDate) -> Unit {
    /**
     * Passes the date on unchanged and returns whatever the callback returns.
     */
    override fun invoke(date: LocalDate) = callback(date)
}
