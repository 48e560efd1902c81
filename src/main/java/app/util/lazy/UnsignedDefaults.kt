package app.util.lazy

/**
 * The private constructor means this class can never be instantiated.
 */
class UnsignedDefaults private constructor() {
    /** The form Java companion fields call, with the unused default-constructor marker. */
    constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
