/*
 * Holds a static helper that hands a player's log session id to a MediaParser; the private
 * constructor prevents instances.
 */
package app.media;

import android.media.MediaParser;
import android.media.metrics.LogSessionId;

import androidx.annotation.DoNotInline;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;

public final class MediaParserUtil {
    private MediaParserUtil() {
    }

    @DoNotInline
    public static void setLogSessionIdOnMediaParser(MediaParser mediaParser, PlayerId playerId) {
        LogSessionId logSessionId;
        LogSessionId logSessionId2;
        logSessionId = playerId.getLogSessionId();
        logSessionId2 = LogSessionId.LOG_SESSION_ID_NONE;
        // A player whose session equals LOG_SESSION_ID_NONE leaves the parser untouched; any other
        // session id is set on it.
        if (!logSessionId.equals(logSessionId2)) {
            mediaParser.setLogSessionId(logSessionId);
        }
    }
}
