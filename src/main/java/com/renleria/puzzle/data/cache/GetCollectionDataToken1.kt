/*
 * Preserves List<CollectionBean?>? as a runtime Type so Gson builds CollectionBean elements.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.CollectionBean

internal class GetCollectionDataToken1 : TypeToken<List<CollectionBean?>?>()
