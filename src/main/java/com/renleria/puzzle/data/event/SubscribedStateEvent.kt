/*
 * Event carrying a single Boolean status to whoever receives it.
 */
package com.renleria.puzzle.data.event

import androidx.annotation.Keep

@Keep
data class SubscribedStateEvent(val status: Boolean)
