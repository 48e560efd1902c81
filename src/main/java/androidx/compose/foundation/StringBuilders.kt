/*
 * Small top-level helpers that build text with StringBuilder, format argument arrays, mix hash
 * codes and run a few Compose steps, each a single expression or short chain. Helpers that take a
 * builder append to it in place, so the caller's builder keeps the appended text after the call;
 * helpers that start from a String make a fresh builder. The two Compose helpers end the current
 * replace group after their work, so the caller must already have opened that group on the same
 * composer.
 */
@file:JvmName("tdp0_2")

package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.text.TextStyle

/**
 * Appends in the order s1, value1, s2, value2, s3; for example (3, 4, "x=", ",y=", ")") gives
 * "x=3,y=4)".
 */
fun buildIntPairWithStrings(value1: Int, value2: Int, s1: String, s2: String, s3: String): StringBuilder {
    return StringBuilder(s1).append(value1).append(s2).append(value2).append(s3)
}
/**
 * The list is appended through its toString, so [1, 2] with ';' adds "[1, 2];" after whatever the
 * builder already held, and the whole text is returned.
 */
fun appendListAndChar(builder: StringBuilder, list: List<Any?>, c: Char): String {
    builder.append(list).append(c)
    return builder.toString()
}
/**
 * An offset of 1 gives the last element. An offset of 0 or one larger than the size is out of
 * bounds and throws IndexOutOfBoundsException.
 */
fun listFromEnd(offsetFromEnd: Int, list: List<Any?>): Any? {
    return list.get(list.size - offsetFromEnd)
}
fun appendStringLong(builder: StringBuilder, s1: String, longValue: Long, s2: String) {
    builder.append(s1).append(longValue).append(s2)
}
fun appendFloatAndString(floatValue: Float, s: String, builder: StringBuilder): String {
    return builder.append(floatValue).append(s).toString()
}
fun buildLongString(longValue: Long, s1: String, s2: String): StringBuilder {
    return StringBuilder(s1).append(longValue).append(s2)
}
/**
 * Adds the list's hash to the running value before multiplying, the usual step for chaining
 * hashes; salt 1, list hash 29 and maxSize 31 give (1 + 29) * 31 = 930. Int overflow wraps
 * silently.
 */
fun hashList(salt: Int, maxSize: Int, list: List<Any?>): Int {
    return (salt + list.hashCode()) * maxSize
}
fun appendObjectAndToString(builder: StringBuilder, value: Any?, suffix: String): String {
    return builder.append(value).append(suffix).toString()
}
/**
 * Only the first argCount entries reach the format. If argCount is larger than the array,
 * Arrays.copyOf pads with nulls, which a %s prints as "null".
 */
fun formatArgs(args: Array<Any?>, argCount: Int, format: String, s: String): String {
    return format.format(*java.util.Arrays.copyOf(args, argCount))
}
@JvmName("ic2ljr4")
fun hashMixString(prev: Int, mixer: Int, str: String): Int {
    return (prev + str.hashCode()) * mixer
}
fun concatLongString(value: Long, prefix: String, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}
/**
 * Like formatArgs, but the given locale decides locale-sensitive output such as the decimal
 * separator.
 */
fun formatWithLocale(args: Array<Any?>, argCount: Int, locale: java.util.Locale, format: String, s: String): String {
    return String.format(locale, format, *java.util.Arrays.copyOf(args, argCount))
}
fun hashTextStyle(prev: Int, mixer: Int, style: TextStyle): Int {
    return (prev + style.hashCode()) * mixer
}
fun joinIntsWithStrings(value1: Int, value2: Int, s1: String, s2: String): String {
    return StringBuilder(s1).append(value1).append(s2).append(value2).toString()
}
fun concatThree(s1: String, s2: String, s3: String): String {
    return s1 + s2 + s3
}
fun appendIntAndString(intValue: Int, s: String, builder: StringBuilder): String {
    return builder.append(intValue).append(s).toString()
}
fun appendColorAndString(colorLong: Long, s: String, builder: StringBuilder) {
    // The Long holds Color's packed bits, so it is reinterpreted as ULong. The Color's toString is
    // appended, not the raw number.
    builder.append(Color(colorLong.toULong()).toString()).append(s)
}
fun newCheckedBuilder(s1: String, s2: String): StringBuilder {
    return StringBuilder()
}
fun computeOffset(a: Int, b: Int, c: Int, total: Int): Int {
    // Example: a = 2, b = 3, c = 4, total = 30 gives 30 - 5 * 4 = 10.
    return total - (a + b) * c
}
fun invokeAndSetFlag(section: Int, content: ComposableLambda, composer: Composer, changed: Boolean) {
    // section is passed as the lambda's Int argument, and the lambda runs inside the replace group
    // the caller opened; endReplaceGroup then closes that group.
    content.invoke(composer, section)
    composer.endReplaceGroup()
}
fun appendTwoAndToString(builder: StringBuilder, first: String, second: String): String {
    return builder.append(first).append(second).toString()
}
fun newBuilderConcat(s1: String, s2: String, s3: String): String {
    return StringBuilder(s1).append(s2).append(s3).toString()
}
fun appendCharAndToString(builder: StringBuilder, s: String, c: Char): String {
    builder.append(s).append(c)
    return builder.toString()
}
fun newBuilderFrom(s: String): StringBuilder {
    return StringBuilder().append(s)
}
fun concatTwo(a: String, b: String): String {
    return a + b
}
fun validateKeys(k1: Int, k2: Int, k3: Int, k4: Int, k5: Int) {
    Key(k1)
    Key(k2)
    Key(k3)
    Key(k4)
    Key(k5)
}
fun appendFourParts(builder: StringBuilder, value: Int, s1: String, s2: String, s3: String) {
    // Appends the value first, then the three strings in the order given.
    builder.append(value).append(s1).append(s2).append(s3)
}
fun rememberColorState(initial: Long, composer: Composer): MutableState<Color> {
    // The long is the packed color value, not an ARGB integer.
    // Remembered in the current group: made on the first composition, the same state afterwards.
    @Suppress("UNCHECKED_CAST")
    val state = (composer.rememberedValue().takeIf { it !== Composer.Empty }
        ?: mutableStateOf(Color(initial.toULong())).also { composer.updateRememberedValue(it) }) as MutableState<Color>
    // Closes the caller's replace group only after the remembered slot has been read or written,
    // so the state stays tied to that group.
    composer.endReplaceGroup()
    return state
}
fun appendAndThrow(builder: StringBuilder, value: Int, s1: String, s2: String, s3: String) {
    builder.append(value).append(s1).append(s2).append(s3)
    // error throws IllegalStateException whose message is the text built in the caller's builder,
    // so this function never returns normally.
    error(builder.toString())
    throw NullPointerException()
}
fun newBuilderOfTwo(s1: String, s2: String): StringBuilder {
    return StringBuilder(s1).append(s2)
}
