/*
 * A callback class that keeps four captured values and serves several listener interfaces. Each
 * callback casts the four values to the types its static helper needs and passes them along with
 * the callback's own arguments. The same field holds different types depending on which callback
 * the object was built for. The object should therefore be called only through that interface,
 * since another call can fail with ClassCastException on the first cast that does not match.
 */
package androidx.compose.foundation.text.input.internal

import android.app.Activity
import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeOptions

import com.applovin.impl.a0
import com.applovin.impl.cc
import com.applovin.impl.dc
import com.applovin.impl.h0
import com.applovin.impl.kb
import com.applovin.impl.r
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.d
import com.applovin.impl.sdk.j
import com.applovin.impl.x
import com.applovin.impl.z
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl
import com.pubmatic.sdk.common.cache.POBCacheManager

import io.bidmachine.Executable
import io.bidmachine.akock8d_2
import io.bidmachine.protobuf.InitResponse

import kotlin.jvm.internal.vjsm_2
import kotlin.jvm.internal.wmy9u_2

import org.json.JSONObject

// Shared callback object holding up to four captured values for several callback types.
class InputRequestHandler(
    val owner: Any?,
    val listener: Any?,
    val data: Any?,
    val extra: Any?
) : PlatformTextInputMethodRequest, d.a, c.c_2, dc.a, r.b,
    POBCacheManager.ProfileResultListener, Executable<Any?> {

    /**
     * Keeps only state, inputMethodManager, onImeAction and viewConfiguration, stored in that
     * order as owner, listener, data and extra.
     */
    constructor(
        state: TransformedTextFieldState?,
        imeOptions: ImeOptions?,
        receiveContentConfiguration: ReceiveContentConfiguration?,
        inputMethodManager: ComposeInputMethodManager?,
        onImeAction: Function1<*, *>?,
        cursorAnchorInfoController: CursorAnchorInfoController?,
        textLayoutState: TextLayoutState?,
        viewConfiguration: ViewConfiguration?
    ) : this(state, inputMethodManager, onImeAction, viewConfiguration)

    /**
     * data must be a JSONObject and extra an h0. All four casts run before the helper call, so a
     * wrong type fails before any work is done.
     */
    override fun a(b1: b) {
        val jsonObject = data as JSONObject
        val cacheData = extra as h0
        AppLovinAdServiceImpl.tupbc(owner as AppLovinAdServiceImpl, listener as AppLovinAdLoadListener, jsonObject, cacheData, b1)
    }

    /**
     * The profile result is passed through unchanged with the four stored values, and data must
     * hold a Context.
     */
    override fun onProfileResult(result: Boolean) {
        OpenWrapSDKInitializerImpl.ic2ljr4(owner as vjsm_2, listener as wmy9u_2, data as Context, extra as POBCacheManager, result)
    }

    /**
     * Forwards the two callback arguments after the four stored values, cast as x, j, z and a0.
     */
    override fun a(kb: kb, cc: cc) {
        x.mmncs3(owner as x, listener as j, data as z, extra as a0, kb, cc)
    }

    /**
     * Here the Context arrives as the callback argument o, while data and extra carry the init
     * response and a string.
     */
    override fun execute(o: Any?) {
        akock8d_2.mmncs3(owner as akock8d_2, listener as String, data as InitResponse, (extra as String), o as Context)
    }

    /**
     * Passes the message through after the stored values; listener must be a d.a and data a c.a.
     */
    override fun a(b1: b, message: String) {
        d.mmncs3(owner as d, listener as d.a, data as c.a, extra as h0, b1, message)
    }

    /**
     * The stored values are cast in a different order than in the other callbacks: owner as cc,
     * listener as z, data as a0 and extra as j. The activity must be a
     * MaxDebuggerAdUnitDetailActivity.
     */
    override fun a(activity: Activity) {
        x.ic2ljr4(owner as cc, listener as z, data as a0, extra as j, activity as MaxDebuggerAdUnitDetailActivity)
    }

    override fun tdp0(info: EditorInfo): InputConnection? {
        throw NullPointerException()
    }
}
