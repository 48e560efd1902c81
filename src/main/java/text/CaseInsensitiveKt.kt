@file:JvmName("CaseInsensitiveKt")

package text

import app.http.CaseInsensitiveString

/** Wraps this string so that maps compare it ignoring case. */
fun String.toCaseInsensitive(): CaseInsensitiveString = CaseInsensitiveString(this)
