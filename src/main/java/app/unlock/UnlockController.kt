package app.unlock

/**
 * What a paid unlock opens once its coins are spent and the unlock sound ends (ActionHandler
 * kind 6, through UnlockCallback): the collection detail page's view model.
 */
interface UnlockController {
    fun unlock()
}
