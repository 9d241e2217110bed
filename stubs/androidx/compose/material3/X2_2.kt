// Stand-in for material3's Text (TextKt) under the shortened name that the Java code calls it by.
// Java cannot call the real Text, whose JVM name carries the value-class mangle (Text--4IGK_g), so
// b takes the parameters as the callers hold them (colours and text units as their packed Long,
// the text alignment as its Int) and hands them on to Text with the real value classes.
@file:JvmName("X2_2")
@file:Suppress("FunctionName")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** Text(text, …) with its defaults; an unset colour or text unit is the Unspecified one. */
@Composable
fun b(
    text: String,
    modifier: Modifier? = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = UNSPECIFIED_TEXT_UNIT,
    fontStyle: Int? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = UNSPECIFIED_TEXT_UNIT,
    textDecoration: TextDecoration? = null,
    textAlign: Int? = null,
    lineHeight: Long = UNSPECIFIED_TEXT_UNIT,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle? = null,
) {
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = Color(color.toULong()),
        fontSize = textUnit(fontSize),
        fontStyle = fontStyle?.let { FontStyle(it) },
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = textUnit(letterSpacing),
        textDecoration = textDecoration,
        textAlign = textAlign?.let { TextAlign.valueOf(it) },
        lineHeight = textUnit(lineHeight),
        overflow = textOverflow(overflow),
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style ?: LocalTextStyle.current,
    )
}

/** TextUnit's packing: the unit type in bits 32 to 39 (0 unspecified, 1 sp, 2 em), the value's float bits below. */
private const val UNSPECIFIED_TEXT_UNIT = 0x7FC00000L

private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
    0x200000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
    else -> TextUnit.Unspecified
}

private fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}
