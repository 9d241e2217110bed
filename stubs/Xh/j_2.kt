// Stand-in for Kotlin's text functions (kotlin.text.StringsKt) under the shortened name that the
// code calls them by; each member hands on to the real function.
@file:Suppress("ClassName", "FunctionName")

package Xh

object j_2 {
    /** CharSequence.contains(other). */
    @JvmStatic
    fun Y0(text: CharSequence, other: CharSequence): Boolean = text.contains(other)

    /** CharSequence.split(*delimiters). */
    @JvmStatic
    fun x1(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
}
