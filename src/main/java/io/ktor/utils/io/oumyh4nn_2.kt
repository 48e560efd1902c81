package io.ktor.utils.io

import kotlinx.coroutines.CoroutineScope

/** The scope a channel's writer coroutine runs in (app.network.ChannelCopyLambda). */
interface oumyh4nn_2 : CoroutineScope
