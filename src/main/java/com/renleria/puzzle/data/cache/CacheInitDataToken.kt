/*
 * Gives Gson the InitBean? type through a TypeToken subclass for deserialization.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.InitBean

internal class CacheInitDataToken : TypeToken<InitBean?>()
