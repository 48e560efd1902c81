package app.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.collection.CollectionDetailPage

/** The collection detail page for the collection JigsawRouter.openResult set. The entry's arguments are not read. */
@Composable
fun CollectionDetailRouteRoute(entry: NavBackStackEntry) {
    CollectionDetailPage(collectionDataProvider = { JigsawRouter.resultData })
}
