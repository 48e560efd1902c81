package app.compare

/**
 * How a condition compares its counter with the configured value. The config's "equal" code
 * counts from 1 like its "action" code: 1 EQ, 2 GT, 3 LT (RevenueManager.createConfig asks for
 * "revenue reached price" with code 1, which is ValueCondition's inclusive EQ).
 */
enum class CompareType {
    EQ, GT, LT;

    companion object {
        /** An unknown code compares for equality. */
        @JvmStatic
        fun fromCode(code: Int): CompareType = entries.getOrElse(code - 1) { EQ }
    }
}
