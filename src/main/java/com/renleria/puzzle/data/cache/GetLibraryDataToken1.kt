/*
 * Captures List<JigsawBean?>? so Gson deserializes each element as JigsawBean.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean

internal class GetLibraryDataToken1 : TypeToken<List<JigsawBean?>?>()
