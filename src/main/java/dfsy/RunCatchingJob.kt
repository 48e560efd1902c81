/*
 * Runs the block, and if it throws, calls the error callback instead of rethrowing.
 */
package dfsy

class RunCatchingJob(
    private val block: suspend () -> Unit,
    private val onError: suspend () -> Unit,
) {

    suspend fun execute() {
        runCatching {
            block()
        }.onFailure {
            onError()
        }
    }
}
