/*
 * Defines an IOException for failed file operations, which either takes a plain message or cause,
 * or builds its message from the file involved, an optional second file and an optional reason.
 */
package app.io

import java.io.File
import java.io.IOException

/**
 * 文件操作异常
 */
open class FileOperationException : IOException {
    constructor(file: File, other: File?, reason: String?) : super(
        buildMessage(
            file,
            other,
            reason
        )
    )

    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)

    companion object {
        private fun buildMessage(
            file: File,
            other: File?,
            reason: String?
        ): String {
            // Joins the parts in a fixed order, for example "a.txt -> b.txt: exists", and leaves
            // out any null part with its separator.
            val sb = StringBuilder(file.toString())
            if (other != null) {
                sb.append(" -> ").append(other)
            }
            if (reason != null) {
                sb.append(": ").append(reason)
            }
            return sb.toString()
        }
    }
}
