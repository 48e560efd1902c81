/*
 * Subclassing TypeToken keeps List<CollectionBean?>? readable by Gson despite generic type
 * erasure.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.CollectionBean

internal class CacheCollectionDataToken : TypeToken<List<CollectionBean?>?>()
