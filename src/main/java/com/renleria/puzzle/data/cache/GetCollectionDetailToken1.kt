/*
 * TypeToken subclass keeping List<JigsawBean?>? available to Gson at runtime.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean

internal class GetCollectionDetailToken1 : TypeToken<List<JigsawBean?>?>()
