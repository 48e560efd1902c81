package beltavik

import app.ui.compose.boxOffset

/**
 * End step of ItemSettleAnimation, as OffsetAnimationAction is for lift and drop: the guide finger
 * goes back to the item's offset before the settle (packed), then the reorder chain moves on.
 */
class CollectionGridKeyLambda(
    private val item: ReorderItem,
    private val beforeOffset: Long,
) : () -> Unit {
    override fun invoke() {
        item.item.fingerOffset.value = boxOffset(beforeOffset)!!
        item.requestAnimate()
    }
}
