/*
 * Gson type token for deserializing a list of EventConfig objects.
 */
package com.renleria.puzzle.remoteconfig

import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.event.EventConfig

class EventConfigListType : TypeToken<List<EventConfig>>()
