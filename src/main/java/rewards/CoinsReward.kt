package rewards

/**
 * One flying coin of the coin effect (EffectState.coinList) and the coins it carries: when it
 * starts flying its [coins] are added to the balance (PuzzleActionHandler kind 3). Negative for a
 * cost (a collection unlock).
 */
data class CoinsReward(@JvmField val coins: Int)
