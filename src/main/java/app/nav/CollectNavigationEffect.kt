package app.nav

import android.app.Activity
import androidx.navigation.NavHostController
import action.CollectionDataProviderFactory
import kotlinx.coroutines.flow.Flow

/** Collects [flow], if present, with a collector bound to the activity and nav controller. */
suspend inline fun CollectNavigationEffect(flow: Flow<Any?>?, activity: Activity?, navController: NavHostController) {
    // A null flow skips collection entirely; the collector receives the activity even when null.
    flow?.collect(
        CollectionDataProviderFactory(
            6,
            activity,
            navController
        )
    )
}
