// Stand-in for material3's Icon (IconKt) under the shortened name that the Java code calls it by.
// Java cannot call the real Icon, whose JVM name carries the value-class mangle of its tint, so b
// takes the tint as its packed Long and hands it on to Icon as a Color.
@file:JvmName("w0_2")
@file:Suppress("FunctionName")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon(imageVector, contentDescription, modifier, tint); an unset tint is the content colour. */
@Composable
fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = Color.Unspecified.value.toLong()) {
    Icon(imageVector, contentDescription, modifier ?: Modifier, if (tint == Color.Unspecified.value.toLong()) LocalContentColor.current else Color(tint.toULong()))
}
