/*
 * TypeToken subclass handing Gson the InitBean? type for JSON deserialization.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.InitBean

internal class GetInitDataToken2 : TypeToken<InitBean?>()
