package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean

/**
 * Subclassing is what gives Gson the full List<JigsawBean?> type.
 */
internal class GetDailyDataToken3 : TypeToken<List<JigsawBean?>?>()
