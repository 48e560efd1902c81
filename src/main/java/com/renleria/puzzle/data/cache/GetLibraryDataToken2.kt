/*
 * TypeToken subclass keeping List<JigsawBean?>? readable by Gson after generic erasure.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean

internal class GetLibraryDataToken2 : TypeToken<List<JigsawBean?>?>()
