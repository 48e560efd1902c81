/*
 * Emits one event on the view model's shared flow.
 */
package dfsy

class EmitUiEventJob(
    private val viewModel: StateViewModel<*>,
    private val uiEvent: Any?,
) {

    suspend fun execute() {
        viewModel.uiEventFlow.emit(uiEvent)
    }
}
