/*
 * Captures List<JigsawBean?>? as a runtime Type so Gson can deserialize the list elements.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean

internal class CacheCollectionDetailToken : TypeToken<List<JigsawBean?>?>()
