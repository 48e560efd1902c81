/*
 * Gives Gson the List<JigsawBean?>? runtime Type for parsing list JSON.
 */
package com.renleria.puzzle.data.cache

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean

internal class GetLibraryDataToken3 : TypeToken<List<JigsawBean?>?>()
