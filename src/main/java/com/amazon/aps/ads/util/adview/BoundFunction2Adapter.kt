/*
 * Routes each two-argument call to one of three handlers on the stored receiver, chosen by
 * dispatchKind: kind 0 passes two Booleans to an ApsAdViewBase, kind 1 reports an AdError2 to a
 * NativeAdView's show listener, and any other kind computes a flag on a SerializableFieldHolder.
 * All casts are unchecked, so arguments that do not fit the kind throw ClassCastException.
 */
package com.amazon.aps.ads.util.adview

import com.moloco.sdk.internal.publisher.nativead.DelegatingAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdBase
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdError2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdView
import serialmarker.SerializableFieldHolder
import kotlin.Unit
import kotlin.jvm.internal.ht05_2
import kotlinx.serialization.descriptors.SerialDescriptor

class BoundFunction2Adapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound function this reference forwards to
    val dispatchKind: Int
) : ht05_2(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {
    /**
     * Kinds 0 and 1 return Unit, while the fallback returns the flag it just stored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (dispatchKind) {
        0 -> {
            val receiverPair = p1 as Boolean
            val source = p2 as Boolean
            val target = receiver as ApsAdViewBase
            target.notifyViewabilityAndSetIsVisible(receiverPair, source)
            Unit
        }
        1 -> {
            val throwable = p1 as AdError2
            val target: NativeAdBase = receiver as NativeAdView
            val listener = target.adShowListener as DelegatingAdShowListener?
            if (listener != null) listener.onShowError(throwable)
            Unit
        }
        else -> {
            val receiverDesc = p1 as SerialDescriptor
            // Any Number is accepted and truncated to an Int element index.
            val source = (p2 as Number).toInt()
            val target = receiver as SerializableFieldHolder
            // True only when element source is not optional and its descriptor's mmncs3() is true.
            target.isMissingNullable = (
                !receiverDesc.isElementOptional(source) &&
                    receiverDesc.getElementDescriptor(source).mmncs3()
                )
            target.isMissingNullable
        }
    }
}
