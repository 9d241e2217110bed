/*
 * Turns three two-argument handlers of the notes list's view model into one Function2 reference,
 * chosen by case. The bound receiver is cast to AdsInvalidatorStub. The first argument is cast to
 * CalendarNotes2, and the second to a number or a Boolean.
 */
package calendar.ui.refs

import calendar.viewmodel.tasks.AdsInvalidatorStub
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import kotlin.jvm.internal.FunctionReference

/** The notes list's two-argument references on its view model: [case] 2 onNoteClick, 3 onNoteOptionsClick, 4 onReminderToggled. */
class NoteFunctionRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, val case: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val vm = boundReceiver as AdsInvalidatorStub
        // Any case other than 2 or 3 goes to onReminderToggled, so p2 must then be a Boolean.
        when (case) {
            // p2 is read as any Number and turned into an Int, so a boxed Long index also works.
            2 -> vm.onNoteClick(p1 as CalendarNotes2, (p2 as Number).toInt())
            3 -> vm.onNoteOptionsClick(p1 as CalendarNotes2, (p2 as Number).toInt())
            else -> vm.onReminderToggled(p1 as CalendarNotes2, p2 as Boolean)
        }
        // Unit is returned whatever the chosen method yields, including the Job returned by
        // onReminderToggled.
        return Unit
    }
}
