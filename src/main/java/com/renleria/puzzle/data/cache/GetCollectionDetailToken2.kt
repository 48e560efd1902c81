/*
 * Captures the List<JigsawBean?>? type so Gson parses elements as JigsawBean objects.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean

internal class GetCollectionDetailToken2 : TypeToken<List<JigsawBean?>?>()
