package app.state

import collection.CollectionGridKeyLambda
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2

/**
 * tipsSource alone decides equality and hashCode.
 */
data class AddTips(val tipsSource: CollectionGridKeyLambda) : ccjpvt3g_2(19)
