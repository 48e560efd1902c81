/*
 * Forwards ad revenue to RevenueManager and batches banner revenue. Each banner callback raises a
 * persisted counter and running total in AdEventStats. The tenth callback reports the capped sum
 * and resets both. Other ad types are reported on every callback. reportDurationStat logs a
 * duration event and then clears the adId and adType fields, which callers set before calling it.
 */
package app.stats

import ads.stats.AdEventStats
import android.os.Bundle
import app.analytics2.Analytics
import app.revenue.RevenueManager
import kotlinx.coroutines.Job

/**
 * 广告收益上报模块
 * 
 * 处理广告收益上报以及 Banner 收益累计逻辑。
 */
object AdRevenueReporter {

    var backgroundJob: Job? = null
    var foregroundTime = 0L

    // 广告统计状态
    var bannerRevenueAccumulated = 0L
    var bannerAccumulateCount = 0L
    var backgroundTime = 0L
    var adId = ""
    var adType = ""

    /**
     * 上报广告收益
     */
    fun reportAdRevenue(b: Bundle, type: String) {
        val adUid = b.getString("ad_uid")
        val revenue = b.getDouble("revenue", 0.0)
        val netName = b.getString("net_name")

        if (type == "BANNER") {
            // Banner 收益特殊处理：累计一定数量后再上报
            if (AdEventStats.bannerRevenueNum < 0) {
                AdEventStats.bannerRevenueNum = AdEventStats.getStatsStore().getInt("banner_revenue_accumulate_num", 0)
            }
            // The count is raised and saved before the threshold check, so counts 1 to 9 only
            // accumulate and count 10 reports.
            val newNum = ++AdEventStats.bannerRevenueNum
            AdEventStats.getStatsStore().putInt("banner_revenue_accumulate_num", newNum)

            if (AdEventStats.bannerRevenueNum < 0) {
                AdEventStats.bannerRevenueNum = AdEventStats.getStatsStore().getInt("banner_revenue_accumulate_num", 0)
            }

            if (AdEventStats.bannerRevenueNum < 10) {
                // 累计阶段
                if (AdEventStats.bannerRevenueTotal < 0.0) {
                    AdEventStats.bannerRevenueTotal = AdEventStats.getStatsStore().store.decodeDouble("banner_revenue_accumulate")
                }
                AdEventStats.bannerRevenueTotal += revenue
                AdEventStats.getStatsStore().store.encode("banner_revenue_accumulate", AdEventStats.bannerRevenueTotal)
            } else {
                // 达到上报阈值
                if (AdEventStats.bannerRevenueTotal < 0.0) {
                    AdEventStats.bannerRevenueTotal = AdEventStats.getStatsStore().store.decodeDouble("banner_revenue_accumulate")
                }
                AdEventStats.bannerRevenueTotal += revenue
                // 限制最大值为 0.5
                val revValue = if (AdEventStats.bannerRevenueTotal > 0.5) 0.5 else AdEventStats.bannerRevenueTotal
                
                RevenueManager.reportRevenue(adUid, netName, type, revValue)

                // 重置累计状态
                AdEventStats.bannerRevenueNum = 0
                AdEventStats.getStatsStore().putInt("banner_revenue_accumulate_num", 0)
                AdEventStats.bannerRevenueTotal = 0.0
                AdEventStats.getStatsStore().store.encode("banner_revenue_accumulate", 0.0)
            }
        } else {
            RevenueManager.reportRevenue(adUid, netName, type, revenue)
        }
    }

    /**
     * 上报时长统计
     */
    fun reportDurationStat(status: Int, time: Long) {
        val b = Bundle().apply {
            putLong("act_time", time)
            putInt("status", status)
            // The ad id and type are attached only for status 0.
            if (status == 0) {
                putString("ad_id", adId)
                putString("ad_type", adType)
            }
        }

        Analytics.logEventWithData(b, "duration_stat")
        
        // 上报后清空广告 ID 与类型
        adId = ""
        adType = ""
    }
}
