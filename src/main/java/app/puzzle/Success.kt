/*
 * Wraps a fetched payload as a CollectionResult that is compared and hashed by its data alone.
 */
package app.puzzle

class Success(
    val data: Any?
) : CollectionResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success) return false
        return data == other.data
    }

    /**
     * A null payload hashes to 0.
     */
    override fun hashCode(): Int = data?.hashCode() ?: 0

    override fun toString(): String = buildString {
        append("Success(")
        append("data=")
        append(data)
        append(")")
    }
}
