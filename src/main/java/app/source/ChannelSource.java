/*
 * Source variant whose content is opened as a gqptn from readBytes' channel counterpart.
 */
package app.source;

import io.ktor.utils.io.gqptn;

public abstract class ChannelSource extends SourceBase {
    public abstract gqptn openChannel();
}
