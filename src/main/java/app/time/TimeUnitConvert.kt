/*
 * Converts durations between TimeUnitWrapper units; convertDouble multiplies or divides by a
 * whole-unit ratio to keep fractions.
 */
package app.time

fun convertLong(
    value: Long,
    sourceUnit: TimeUnitWrapper,
    targetUnit: TimeUnitWrapper
): Long {
    return targetUnit.unit.convert(value, sourceUnit.unit)
}

fun convertDurationValue(
    value: Long,
    sourceUnit: TimeUnitWrapper,
    targetUnit: TimeUnitWrapper
): Long {
    return targetUnit.unit.convert(value, sourceUnit.unit)
}

fun convertDouble(
    value: Double,
    sourceUnit: TimeUnitWrapper,
    targetUnit: TimeUnitWrapper
): Double {

    val up = targetUnit.unit.convert(1, sourceUnit.unit)

    // Up is 0 for a coarser target, so divide instead: a source unit 1000 times finer turns 1500
    // into 1500 / 1000 = 1.5.
    return if (up > 0) {
        value * up
    } else {
        value / sourceUnit.unit.convert(1, targetUnit.unit)
    }
}
