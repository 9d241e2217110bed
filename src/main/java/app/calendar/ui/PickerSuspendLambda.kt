/*
 * Binds start, move, cancel and end actions to the owner, wraps them in one chooser layout and
 * passes it with the gesture scope to p_2.x.
 */
package app.calendar.ui

import drag.ChooserLayoutA
import drag.ChooserLayoutB
import drag.ChooserLayoutC
import drag.ChooserLayoutD
import factories.ChooserFactory
import pointer.GestureScope
import refs.ChooserState

suspend fun runPicker(imagePickerCoroutineContext2: GestureScope, gallery: ChooserOwner) {
    val startAction: ChooserCallbackA = ChooserCallbackA(gallery, 0)
    val endAction: ChooserCallbackB = ChooserCallbackB(gallery, 0)
    // The end and cancel actions share one class and differ only in the second constructor
    // argument, 0 versus 1.
    val cancelAction: ChooserCallbackB = ChooserCallbackB(gallery, 1)
    val moveAction: ChooserFactory = ChooserFactory(gallery, 12)
    val startLayout: ChooserLayoutA = ChooserLayoutA(0, startAction)
    val endLayout: ChooserLayoutB = ChooserLayoutB(0, endAction)
    val defaultLayout: ChooserLayoutC = ChooserLayoutC.DEFAULT
    // Each call gets a fresh state object, so nothing carries over between runs.
    val state: ChooserState = ChooserState()
    val layout: ChooserLayoutD =
        ChooserLayoutD(defaultLayout, state, null, startLayout, moveAction, cancelAction, endLayout, null)
    com.google.common.util.concurrent.p_2.x(imagePickerCoroutineContext2, layout)
}
