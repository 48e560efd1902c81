/*
 * Suspending helper that re-emits the given effect state with show set to false.
 */
package garrarex

suspend fun hideEffectJob(
    viewModel: EffectViewModel,
    effectState: EffectState
) {
    viewModel.effectFlow.emit(
        EffectState(
            effectState.fromScene,
            effectState.toScene,
            effectState.coinList,
            false
        )
    )
}
