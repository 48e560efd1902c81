/*
 * Subclassing TypeToken preserves List<JigsawBean?>? past erasure for Gson deserialization.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean

internal class GetCollectionDetailToken3 : TypeToken<List<JigsawBean?>?>()
