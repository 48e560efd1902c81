// Stand-in for the Facebook SDK's fetched app settings (com.facebook.internal), which are not
// served here. Settings would come from Facebook's servers; none are fetched, so every query
// answers null. Only the members the app calls.
package com.facebook.internal

object jwg2xh {
    /** One app's settings; pw9n6o3 holds the restrictive-events JSON. */
    class AppSettings(@JvmField val pw9n6o3: String?)

    @JvmStatic
    fun dt22njyh(applicationId: String?, forceRequery: Boolean): AppSettings? = null
}
