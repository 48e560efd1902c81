package com.facebook.appevents

/**
 * The project's own base of the intents that screens send to their view models (app.home.events:
 * Start, LoadInit, LoadRecentDetail, HomeDisplayed; taken by MainViewModel.onIntent,
 * DailyViewModel.onIntent, PuzzleListViewModel.handleIntent); it only stands in this package
 * under this name.
 */
abstract class v1e2ps {
    companion object {
        /**
         * The flying coins of a coin effect for [count] coins: at most 10 coins whose parts add up
         * to count (the first ones take the remainder); no coins for 0.
         */
        @JvmStatic
        fun pj3yl(count: Int): ArrayList<rewards.CoinsReward> {
            val n = minOf(kotlin.math.abs(count), 10)
            val coins = ArrayList<rewards.CoinsReward>(n)
            for (i in 0 until n) {
                val extra = if (i < kotlin.math.abs(count % n)) Integer.signum(count) else 0
                coins.add(rewards.CoinsReward(count / n + extra))
            }
            return coins
        }
    }
}
