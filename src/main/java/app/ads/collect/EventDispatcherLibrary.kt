/*
 * Dispatches one Compose UI callback by branch, treating receiver as the view or text-input object
 * that branch needs and p1 as its argument. Branch 10 asks FocusFinder for the next focusable view
 * and returns whether focus moved. The search starts from a rectangle when the view supplies one
 * and from the currently focused view otherwise. Branch 11 turns a key event into one of two
 * things and returns whether the event was consumed. A printable key becomes typed text, folding
 * in any pending dead key. Other keys become an editing command run against a freshly built
 * editing state.
 */
package app.ads.collect

import N.x0_2
import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Ref

/**
 * The library branches of EventDispatcher (this file stays in leftout.txt): 9 adds a callback to
 * AndroidComposeView's listeners, 10 moves the view's focus in a direction, 11 is the text field's
 * key input (N.x0_2). They are Compose UI's own references that the shrinker merged into
 * EventDispatcher; moved here unchanged.
 */
class EventDispatcherLibrary(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int,
    val branch: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * The return type depends on the branch: Unit for 9 and for unknown branches, a Boolean for 10
     * and 11.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            9 -> {
                val callback = p1 as Function0<*>
                val listeners = (receiver as AndroidComposeView).U0
                // listeners.c runs only when listeners.i returns false for this callback.
                if (!listeners.i(callback)) {
                    listeners.c(callback)
                }
                Unit
            }
            10 -> {
                val direction = (p1 as q0.b_2).a
                val view = receiver as AndroidComposeView
                var moved = false
                // Directions 7 and 8 skip the search and return false. Any other direction that J
                // cannot map throws IllegalStateException.
                if (!q0.b_2.a(direction, 7) && !q0.b_2.a(direction, 8)) {
                    val androidDirection = q0.d_2.J(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    var focusRectOverride: Rect? = null
                    val focusRect = view.B()
                    // When view.B() yields a value, the search starts from the converted rectangle
                    // through findNextFocusFromRect. Otherwise it starts from findFocus(), which
                    // can be null when nothing in the view has focus.
                    if (focusRect != null) {
                        focusRectOverride = s0.M_2.C(focusRect)
                    }
                    val finder = FocusFinder.getInstance()
                    val found = if (focusRectOverride == null) {
                        finder.findNextFocus(view, view.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(view, focusRectOverride, androidDirection)
                    }
                    // No candidate view leaves moved false.
                    if (found != null) {
                        moved = q0.d_2.E(found, androidDirection, focusRectOverride)
                    }
                }
                moved
            }
            11 -> {
                val keyEvent = (p1 as C0.b_2).a
                val vm = receiver as x0_2
                // Only key-down events whose unicodeChar is not an ISO control code reach the text
                // path. For example, a key with no character has unicodeChar 0, which is a control
                // code, so it goes to the command path.
                val intercepted = if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    // A dead key is remembered and combined with the next typed character.
                    val deadKeyState = vm.i
                    val rawCode = keyEvent.unicodeChar
                    // The sign bit is KeyCharacterMap's COMBINING_ACCENT flag. The accent is
                    // stored with that flag masked off, and no text is produced for this key.
                    val codePoint = if ((rawCode and Integer.MIN_VALUE) != 0) {
                        val pending = rawCode and Int.MAX_VALUE
                        deadKeyState.a = pending
                        null
                    } else {
                        val pending = deadKeyState.a
                        if (pending != null) {
                            deadKeyState.a = null
                            // getDeadChar returns 0 when the stored accent and this key don't
                            // combine, and then the plain character is typed. In both cases the
                            // pending accent is cleared.
                            KeyCharacterMap.getDeadChar(pending, rawCode).takeIf { it != 0 } ?: rawCode
                        } else {
                            rawCode
                        }
                    }
                    codePoint?.let {
                        val text = StringBuilder().appendCodePoint(it).toString()
                        Z0.a_2(text, 1)
                    }
                } else {
                    null
                }
                val handled = vm.f
                val isConnected = vm.d
                // Typed text is passed to vm.a only while vm.d is true. When vm.d is false the
                // event is reported as not consumed and handled.a keeps its value.
                val contentEvent = if (intercepted != null) {
                    if (isConnected) {
                        vm.a(ue.d_2.S(intercepted))
                        handled.a = null
                        true
                    } else {
                        false
                    }
                } else if (k7.d_2.r(C0.c_2.K(keyEvent), 2)) {
                    val inputEvent = vm.j.c(keyEvent)
                    if (inputEvent == 0 || I8.k.e(inputEvent) && !isConnected) {
                        false
                    } else {
                        // The branch result is consumed.element as it stands after the command
                        // ran. It starts true, and the Ref is passed into O0_2.
                        val consumed = Ref.BooleanRef()
                        consumed.element = true
                        val command = B.O0_2(inputEvent, vm, consumed, 1)
                        val keyMapping = vm.a.d()
                        val textEditingScope = vm.c
                        val eventSink = vm.g
                        val state = R.D_2(textEditingScope, eventSink, keyMapping, handled)
                        val originalText = state.g
                        command.invoke(state)
                        // originalText is read before the command runs. vm.k is invoked only when
                        // state.f no longer matches textEditingScope.b or that text differs from
                        // textEditingScope.a.
                        if (!T0.J_2.a(state.f, textEditingScope.b) || originalText != textEditingScope.a) {
                            val transformedInputSession = Z0.A_2.a(textEditingScope, originalText, state.f, 4)
                            vm.k.invoke(transformedInputSession)
                        }
                        vm.h?.f = true
                        consumed.element
                    }
                } else {
                    false
                }
                contentEvent
            }
            else -> Unit
        }
    }
}
