/*
 * Collects Z.c_2.e0 over a PageReader of source into a PageCollector wrapping collector.
 */
package app.calendar.notes

import app.details.PageCollector
import app.details.PageReader

class NotesCollector(
    private val source: J.F_2,
    private val collector: (String) -> Unit
) {
    suspend operator fun invoke() {
        Z.c_2.e0(PageReader(source, 8)).collect(PageCollector(4, collector))
    }
}
