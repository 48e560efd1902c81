package bounds

/** Loads the source an image fetcher ([image.fetch.GridScrollEffectLambda]) reads for its data. */
fun interface BoundsCallback {
    suspend fun load(data: Any?): Any?
}
