/*
 * Forwards onShowStarted, onShowError and onShowFinished unchanged to the wrapped AdShowListener,
 * passing each argument through as received, with no filtering, reordering or extra work around
 * the delegate calls.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.InternalShowError

internal class DelegatingAdShowListener(
    private val delegate: AdShowListener
) : AdShowListener {
    override fun onShowStarted() {
        delegate.onShowStarted()
    }

    override fun onShowError(
        internalShowError: InternalShowError
    ) {
        delegate.onShowError(internalShowError)
    }

    override fun onShowFinished(isSuccess: Boolean) {
        delegate.onShowFinished(isSuccess)
    }
}
