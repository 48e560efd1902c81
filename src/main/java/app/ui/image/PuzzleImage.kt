package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** A puzzle picture loaded from its request, scaled into the modifier's bounds. */
@Composable
fun PuzzleImage(request: ImageRequest, modifier: Modifier, contentScale: ContentScale) {
    AsyncImage(request, null, modifier, contentScale = contentScale)
}
