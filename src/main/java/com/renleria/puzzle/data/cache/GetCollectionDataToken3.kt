/*
 * Captures List<CollectionBean?>? so Gson can deserialize each element as CollectionBean.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.CollectionBean

internal class GetCollectionDataToken3 : TypeToken<List<CollectionBean?>?>()
