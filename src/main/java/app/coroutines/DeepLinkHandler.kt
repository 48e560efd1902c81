/*
 * Collects a deep-link type and id from four sources: an incoming Intent, a URI callback, a
 * conversion-data map and a value-plus-JSON callback. Each source writes them into the shared
 * linkType and linkId fields. Only the first source that sees both non-null sets handled and
 * passes them to dispatchLink; later sources just overwrite the fields. consumePendingLink later
 * reads and clears the pair once. A composable waits until the launch route is left and then
 * forwards linkFlow values to a DeepLinkEmitter.
 */
package app.coroutines

import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavHostController

import app.analytics2.DeepLinkCallback
import app.guide.debug.DebugLogger
import app.host.LaunchRoute
import app.host.PieceState
import app.util.LoadingStartLogger

import com.renleria.puzzle.bean.JigsawBean

import coroutine.CoroutineLauncher
import dispatch.DispatcherHolder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

import org.json.JSONObject

object DeepLinkHandler : DeepLinkCallback {

    @JvmField
    val linkFlow = MutableStateFlow<PieceState?>(null)

    @JvmField
    var linkType: String? = null
    @JvmField
    var linkId: String? = null
    @JvmField
    @Volatile
    var handled = false
    @JvmField
    var pendingPuzzle: JigsawBean? = null

    @JvmField
    val stateMap = SnapshotStateMap<String, JigsawBean>()

    @JvmStatic
    fun consumePendingLink(): Boolean {
        // Returns false and leaves both fields untouched if either is null; otherwise it logs the
        // pair under "deeplink" and clears both, so a second call returns false.
        val type = linkType ?: return false
        val id = linkId ?: return false
        LoadingStartLogger.logLoadingStart("deeplink", type, id)
        linkType = null
        linkId = null
        return true
    }

    @JvmStatic
    fun dispatchLink(type: String?, id: String?) {
        if (type == null || id == null) return
        // Only "color" acts: it loads the puzzle id in the background, then sets the link route.
        // "activity" and any other type do nothing.
        when (type) {
            "activity" -> {
            }

            "color" -> {
                // Runs on the io dispatcher, so this call returns before the load finishes.
                CoroutineLauncher.launch(DispatcherHolder.io) { BeanLoader(id).load() }
            }
        }
    }

    @JvmStatic
    fun handleIntent(intent: Intent?) {
        val uri: Uri? = intent?.data
        if (uri != null) {
            DebugLogger.appendLog("Custom URL Schemes:" + uri)
            // Comparing with the literal first makes a null scheme or host simply fail the match.
            if ("jigsawhome" == uri.scheme
                && "com.renleria.puzzle.home" == uri.host
            ) {
                // Both fields are overwritten even when handled is already true; a missing query
                // parameter stores null.
                linkType = uri.getQueryParameter("type")
                linkId = uri.getQueryParameter("id")
                if (linkType != null && linkId != null && !handled) {
                    handled = true
                    dispatchLink(linkType, linkId)
                }
            }
        }
    }

    override fun onDeepLinkData(uri: Uri) {
        //匹配自定义URL Scheme数据
        DebugLogger.appendLog("Uri Scheme:" + uri)
        if ("jigsawhome" == uri.scheme
            && "com.renleria.puzzle.home" == uri.host
        ) {
            linkType = uri.getQueryParameter("type")
            linkId = uri.getQueryParameter("id")
            if (linkType != null && linkId != null && !handled) {
                handled = true
                dispatchLink(linkType, linkId)
            }
        }
    }

    override fun onDeepLinkData(conversionData: Map<String, Any?>) {
        //匹配转化数据
        DebugLogger.appendLog("conversionData:"+conversionData)
        // deep_link_value wins over type and deep_link_sub1 over id; a non-String value becomes
        // null through the safe cast, so a numeric id of 42 leaves linkId null.
        linkType = (conversionData["deep_link_value"] ?: conversionData["type"]) as? String
        linkId = (conversionData["deep_link_sub1"] ?: conversionData["id"]) as? String
        if (linkType != null && linkId != null && !handled) {
            handled = true
            dispatchLink(linkType, linkId)
        }
    }

    override fun onDeepLinkData(string: String?, jsonObject: JSONObject) {
        //匹配deepLinkValue与JSON数据
        DebugLogger.appendLog("deepLinkValue:"+string+" \n jsonObject:"+jsonObject)
        // getString throws when "type" is absent, and runCatching turns that into null.
        val type = runCatching {
            string ?: jsonObject.getString("type")
        }.getOrNull()
        // Unlike the other sources, a missing value here keeps the previous linkType instead of
        // clearing it; linkId below is treated the same way.
        type?.let { linkType = it }
        val id = runCatching {
            // A null fallback makes optString yield null when deep_link_sub1 is absent, so the
            // plain id key is tried next.
            jsonObject.optString(
                "deep_link_sub1", null
            ) ?: jsonObject.getString("id")
        }.getOrNull()
        id?.let { linkId = id }
        if (linkType != null && linkId != null && !handled) {
            handled = true
            dispatchLink(linkType, linkId)
        }
    }

    @Composable
    fun DeepLinkNavigation(navController: NavHostController) {

        // Keyed on navController, so collection restarts when the controller changes. A link waits
        // until the launch route (under the splash) is left; then each link route goes to a
        // DeepLinkEmitter (mode 0) bound to this controller.
        LaunchedEffect(navController) {
            navController.currentBackStackEntryFlow.first { it.destination.route != LaunchRoute.route }
            // collect does not return while the effect is active, so every later value of linkFlow
            // reaches this same emitter.
            linkFlow.collect(DeepLinkEmitter(navController, 0))
        }
    }
}
