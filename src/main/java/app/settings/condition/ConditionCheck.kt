package app.settings.condition

/**
 * One condition of a revenue rule, tested against the accumulated revenue (some subclasses ignore
 * it and test their own counter).
 */
abstract class ConditionCheck {

    abstract fun check(value: Double): Boolean

    fun passes(value: Double): Boolean = check(value)
}
