/*
 * A suspend function object whose scope argument is never used: it copies source into destination
 * and hands any thrown error to destination.
 */
package app.network

import app.channel.copyChannel
import io.ktor.utils.io.aw3hbw6_2
import io.ktor.utils.io.mpon6vm_2
import io.ktor.utils.io.oumyh4nn_2
import io.ktor.utils.io.pw9n6o3_2

/**
 * 把 source 复制到 destination，出错时把异常交给 destination
 */
internal class ChannelCopyLambda(
    val destination: mpon6vm_2,
    val source: pw9n6o3_2,
) : suspend (oumyh4nn_2) -> Unit {
    override suspend fun invoke(scope: oumyh4nn_2) {
        try {
            // Long.MAX_VALUE is passed as the limit argument to copyChannel.
            copyChannel(destination, source, Long.MAX_VALUE)
        } catch (cause: Throwable) {
            (destination as aw3hbw6_2).tdp0(cause)
        }
    }
}
