/*
 * Represents a failed fetch as a CollectionResult whose equality, hash and text form all come from
 * its three fields, so failures with matching type, code and message compare equal.
 */
package app.puzzle

import app.apierror.ErrorType

class Failed(
    val errorType: ErrorType,
    val errorCode: Int,
    val errorMsg: String?
) : CollectionResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failed) return false
        return errorType == other.errorType &&
                errorCode == other.errorCode &&
                errorMsg == other.errorMsg
    }

    override fun hashCode(): Int {
        // Each field folds in as 31 times the running hash plus its own, and a null message counts
        // as 0.
        var result = errorType.hashCode()
        result = 31 * result + errorCode
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("Failed(")
        append("errorType=")
        append(errorType)
        append(", errorCode=")
        append(errorCode)
        append(", errorMsg=")
        append(errorMsg)
        append(")")
    }
}
