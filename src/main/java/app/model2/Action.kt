/*
 * Holds one action's fields, mostly as expressions, and turns them into JSON or into a content
 * hash. toJson writes each field under its snake_case key through JsonHelper and the converters.
 * computeHash sums per-field hashes and keeps the result in hashCache, filling each MenuItem's own
 * cache along the way.
 */
package app.model2

import app.error.JsonSerializable
import android.net.Uri
import org.json.JSONObject
import parsing.Converters
import parsing.JsonHelper
import expression.Expression as Expr
import typehelper.EnumTypeHelper
import factory.ExpressionFactory

class Action(
    val downloadCallbacks: DownloadCallbacks?,
    val isEnabled: Expr<Boolean>,
    val logId: Expr<String>,
    val logUrl: Expr<Uri>?,
    val menuItems: List<MenuItem>?,
    val payload: JSONObject?,
    val referer: Expr<Uri>?,
    val target: Expr<TargetType>?,
    val typed: TypedValue?,
    val url: Expr<Uri>?
) : JsonSerializable {

    /**
     * Stays null until the first computeHash call; after that, the stored value is returned
     * without recomputing.
     */
    var hashCache: Int? = null

    override fun toJson(): JSONObject {
        val obj = JSONObject()
        // download_callbacks and typed are written only when present.
        downloadCallbacks?.let { obj.put("download_callbacks", it.toJson()) }
        JsonHelper.putExpression(obj, "is_enabled", isEnabled)
        JsonHelper.putExpression(obj, "log_id", logId)
        JsonHelper.putExpressionWithConverter(obj, "log_url", logUrl, Converters.URL)
        JsonHelper.putList(obj, "menu_items", menuItems)
        JsonHelper.putWithConverter(obj, "payload", payload, Converters.ANY)
        JsonHelper.putExpressionWithConverter(obj, "referer", referer, Converters.URL)
        JsonHelper.putExpressionWithConverter(obj, "target", target, TargetTypeConverters.TARGET)
        typed?.let { obj.put("typed", it.toJson()) }
        JsonHelper.putExpressionWithConverter(obj, "url", url, Converters.URL)
        return obj
    }

    /**
     * Because the hash is a plain sum, reordering menu items gives the same value, and Int
     * overflow wraps silently.
     */
    fun computeHash(): Int {
        hashCache?.let { return it }
        var hash = Action::class.hashCode() + (downloadCallbacks?.computeHash() ?: 0)
        hash += isEnabled.hashCode()
        hash += logId.hashCode()
        hash += logUrl?.hashCode() ?: 0
        var menuHash = 0
        menuItems?.forEach { item ->
            // Menu item hashes are cached on the item itself
            var itemHash = item.hashCache
            // A menu item without a cached hash gets one built from its action, its nested actions
            // and its text. That value is stored on the item, so any later action holding the same
            // item reuses it.
            if (itemHash == null) {
                var actionsHash = 0
                // Nested actions recurse through computeHash, and each fills its own cache.
                item.actions?.forEach { actionsHash += it.computeHash() }
                itemHash = MenuItem::class.hashCode() + (item.action?.computeHash() ?: 0) +
                    actionsHash + item.text.hashCode()
                item.hashCache = itemHash
            }
            menuHash += itemHash
        }
        hash += menuHash
        hash += payload?.hashCode() ?: 0
        hash += referer?.hashCode() ?: 0
        hash += target?.hashCode() ?: 0
        hash += typed?.computeHash() ?: 0
        hash += url?.hashCode() ?: 0
        hashCache = hash
        return hash
    }

    companion object {
        /**
         * isEnabled defaults to a constant true expression.
         */
        val defaultIsEnabled: Expr<Boolean> = ExpressionFactory.constant(true)
        /**
         * Built from the first declared TargetType constant; values().first() throws if the enum
         * has no constants.
         */
        val enumTypeHelper = EnumTypeHelper(
            TargetTypeConverters.VALIDATOR,
            TargetType.values().first()
        )
        val defaultPageSelection = PageSelectionLambda.DEFAULT
    }
}
