/*
 * Any? TypeToken: Gson decodes JSON into its default untyped value types.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken

internal class GetCachedDataLoadToken : TypeToken<Any?>()
