/*
 * Gives Gson the List<JigsawBean?>? type through an anonymous-free TypeToken subclass.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean

internal class GetDailyDataToken1 : TypeToken<List<JigsawBean?>?>()
