/*
 * Captures Any? for Gson, which then returns generic untyped JSON structures.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken

internal class LoadCacheDataToken : TypeToken<Any?>()
