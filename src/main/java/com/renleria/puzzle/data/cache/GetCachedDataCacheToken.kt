/*
 * Captures Any? for Gson, so parsed values come back as untyped maps or lists.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken

internal class GetCachedDataCacheToken : TypeToken<Any?>()
