/*
 * TypeToken for Any?, leaving Gson to return its generic untyped JSON structures.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken

internal class GetCachedDataAssetsToken : TypeToken<Any?>()
