/*
 * TypeToken subclass so Gson knows list elements are JigsawBean, not untyped maps.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean

/**
 * Captures List<JigsawBean?>? as a reflective Type for use with Gson fromJson.
 */
internal class GetDailyDataToken2 : TypeToken<List<JigsawBean?>?>()
