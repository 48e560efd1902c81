/*
 * An immutable named flag; data class equality compares both name and value.
 */
package veldaren

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
