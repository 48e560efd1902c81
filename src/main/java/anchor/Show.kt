package anchor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Draws the anchored content in place while pageState holds true. */
@Composable
fun Show(pageState: State<Boolean>, anchorlFab: ComposableLambda) {
    if (pageState.value) {
        anchorlFab(currentComposer, 0)
    }
}
