package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import app.ui.box.CollectionPagerDefinition

/** The scroll box's state, kept across recreation as [value, maxValue]. */
@Composable
fun rememberScrollBoxState(): CollectionPagerDefinition = rememberSaveable(
    saver = listSaver(
        save = { listOf(it.currentValue(), it.maxValue) },
        restore = { CollectionPagerDefinition(it[0], it[1]) },
    )
) { CollectionPagerDefinition(0, 0) }
