package app.cache

import okhttp3.Request

/**
 * What CacheStrategyFactory.candidate decided: the request to send (null: none) and the cached
 * entry to use or revalidate (null: none).
 */
class BehaviorType(val networkRequest: Request?, val cacheResponse: Entry?)
