/*
 * Preserves the InitBean? type for Gson through a TypeToken subclass.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.InitBean

internal class GetInitDataToken3 : TypeToken<InitBean?>()
