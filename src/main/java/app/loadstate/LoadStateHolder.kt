package app.loadstate

/**
 * Holds a single [LoadState] and provides a Saver for it.
 * Returned from [rememberLoadState] and passed into [LoadingContainer].
 */
class LoadStateHolder(initial: LoadState)
{
    /** The current load state, driving which content [LoadingContainer] renders. */
    val state: androidx.compose.runtime.MutableState<LoadState> =
        androidx.compose.runtime.mutableStateOf(initial)

    fun markSuccess()
    {
        this.state.value = LoadState.Success
    }

    fun markEmpty()
    {
        this.state.value = LoadState.Empty
    }

    /**
     * Saver stores the entry name and restores it with valueOf, so restoring a name that no entry
     * has any longer throws.
     */
    companion object
    {
        /** Custom Saver since LoadState is an enum. */
        val Saver: androidx.compose.runtime.saveable.Saver<LoadStateHolder, Any> =
            androidx.compose.runtime.saveable.Saver(
                save = { holder -> holder.state.value.name },
                restore = { LoadStateHolder(LoadState.valueOf(it as String)) },
            )
    }
}
