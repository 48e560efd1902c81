package garrarex

/**
 * The places a coin effect flies from or to: the screen centre (a reward just won), the coins bar
 * of the library and of a collection page, and a collection's unlock button. Each records its
 * position in EffectParamRegistry while it is on screen.
 */
enum class Scene {
    ScreenCenter,
    LibCoins,
    CollectionUnlock,
    CollectionCoins
}
