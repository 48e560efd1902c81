/*
 * TypeToken subclass that preserves the generic type List<JigsawBean?>? for Gson parsing.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean

internal class CacheDailyDataToken : TypeToken<List<JigsawBean?>?>()
