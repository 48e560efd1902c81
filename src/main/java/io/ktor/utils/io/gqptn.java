package io.ktor.utils.io;

/**
 * A channel that body bytes are read from as they arrive (app.source.ChannelSource.openChannel).
 */
public interface gqptn {
    /** The bytes still to come, as a blocking stream (http.support.PipelineSupport.transformBody). */
    java.io.InputStream toInputStream();
}
