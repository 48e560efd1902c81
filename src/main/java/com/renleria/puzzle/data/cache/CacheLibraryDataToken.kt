/*
 * TypeToken subclass that keeps the List<JigsawBean?>? element type visible to Gson.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean

internal class CacheLibraryDataToken : TypeToken<List<JigsawBean?>?>()
