// Stand-in for Compose's TextFieldValue under the shortened name the code calls it by: [a] is its
// annotated string, whose own [a] is the plain text.
@file:Suppress("ClassName")

package Z0

import androidx.compose.ui.text.input.TextFieldValue

class A_2(value: TextFieldValue) {
    @JvmField
    val a: AnnotatedText = AnnotatedText(value.text)

    /** The annotated string's text. */
    class AnnotatedText(@JvmField val a: String)
}
