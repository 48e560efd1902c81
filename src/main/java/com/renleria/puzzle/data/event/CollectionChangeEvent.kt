/*
 * Event carrying the changed CollectionItem as its only field.
 */
package com.renleria.puzzle.data.event

import androidx.annotation.Keep
import app.jigsaw.mapper.CollectionItem

@Keep
data class CollectionChangeEvent(
    val data: CollectionItem
)
