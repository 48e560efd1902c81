/*
 * Captures InitBean? as a runtime Type so Gson can build InitBean.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.InitBean

internal class GetInitDataToken1 : TypeToken<InitBean?>()
