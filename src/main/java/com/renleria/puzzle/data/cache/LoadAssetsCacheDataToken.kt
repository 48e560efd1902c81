/*
 * TypeToken for Any?, so Gson produces its untyped map, list or primitive values.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken

internal class LoadAssetsCacheDataToken : TypeToken<Any?>()
