/*
 * Gson type token for deserializing a list of RevenueConfig objects.
 */
package com.renleria.puzzle.remoteconfig

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.revenue.RevenueConfig

class RevenueConfigListType : TypeToken<List<RevenueConfig>>()
