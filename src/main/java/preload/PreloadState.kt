package preload

/**
 * Start-up preload: work queued in [pending] runs once [load] is launched. [started] marks that the
 * load was launched, so Application launches it only once.
 */
object PreloadState {
    val pending: MutableList<() -> Unit> = ArrayList()

    @Volatile
    var started = false

    /** Runs the queued work in order and empties the queue. */
    suspend fun load() {
        val tasks = synchronized(pending) {
            val copy = ArrayList(pending)
            pending.clear()
            copy
        }
        for (task in tasks) {
            task()
        }
    }
}
