@file:JvmName("RemoteConfig")

package foo.config

import app.firestore.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.revenue.RevenueConfig

/**
 * The revenue rules the init config sent as Custom_Revenue (kept in AppContextHolder.customRevenue
 * by ConfigLoader). Without that text, or when it is not a JSON list of rules, [default] is used.
 */
fun revenue(default: List<RevenueConfig>): List<RevenueConfig> {
    val text = AppContextHolder.customRevenue ?: return default
    return try {
        Gson().fromJson<List<RevenueConfig>>(text, object : TypeToken<List<RevenueConfig>>() {}.type)
            ?: default
    } catch (e: Exception) {
        default
    }
}
