package app.unlock

/**
 * Runs when the unlock sound ends (or its wait runs out). Kind 1 unlocks the controller; other
 * kinds do nothing.
 */
class UnlockCallback(private val controller: UnlockController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) controller.unlock()
    }
}
