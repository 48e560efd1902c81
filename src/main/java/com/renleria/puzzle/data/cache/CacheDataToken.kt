/*
 * Captures Any?, so Gson parses into its untyped maps, lists, strings and numbers.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken

internal class CacheDataToken : TypeToken<Any?>()
