/*
 * TypeToken subclass giving Gson the full List<CollectionBean?>? type despite generic type
 * erasure.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.CollectionBean

internal class GetCollectionDataToken2 : TypeToken<List<CollectionBean?>?>()
