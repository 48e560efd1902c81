package app.gate

/**
 * Whether the tips flash (tipsFlashJob) may run: a flash is skipped while the gate is blocked.
 * Nothing blocks it yet, so flashes run.
 */
object FlashGate {
    @Volatile
    private var blocked = false

    fun isBlocked(): Boolean = blocked
}
