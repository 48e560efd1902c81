/*
 * Adapts an Android MediaParser.SeekMap to media3's SeekMap interface by sending each query to the
 * wrapped map and translating the result. Seek points are rebuilt as media3 SeekPoint objects from
 * their time in microseconds and byte position, and one duration value is remapped on the way out.
 */
package app.media;

import android.media.MediaParser;
import android.util.Pair;

import io.bidmachine.media3.extractor.SeekMap;
import io.bidmachine.media3.extractor.SeekPoint;

public final class MediaParserSeekMap implements SeekMap {
    private final MediaParser.SeekMap adaptedSeekMap;

    public MediaParserSeekMap(MediaParser.SeekMap seekMap) {
        this.adaptedSeekMap = seekMap;
    }

    /**
     * Copies timeMicros and position into a new media3 SeekPoint; the source point is not kept.
     */
    private static SeekPoint asExoPlayerSeekPoint(MediaParser.SeekPoint seekPoint) {
        return new SeekPoint(seekPoint.timeMicros, seekPoint.position);
    }

    @Override // io.bidmachine.media3.extractor.SeekMap
    public long getDurationUs() {
        long durationMicros = this.adaptedSeekMap.getDurationMicros();
        // A duration of -2147483648 is returned as -9223372036854775807; any other value, such as
        // 5000000, passes through unchanged.
        return durationMicros == -2147483648L ? -9223372036854775807L : durationMicros;
    }

    @Override // io.bidmachine.media3.extractor.SeekMap
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        Pair seekPoints = this.adaptedSeekMap.getSeekPoints(timeUs);
        MediaParser.SeekPoint seekPoint = (MediaParser.SeekPoint) seekPoints.first;
        MediaParser.SeekPoint seekPoint2 = (MediaParser.SeekPoint) seekPoints.second;
        // When both pair entries are the same object, a single-point SeekPoints is built;
        // otherwise both are converted, first then second. The test is by reference, so equal but
        // distinct points still give two entries.
        return seekPoint == seekPoint2 ? new SeekMap.SeekPoints(asExoPlayerSeekPoint(seekPoint)) : new SeekMap.SeekPoints(asExoPlayerSeekPoint(seekPoint), asExoPlayerSeekPoint(seekPoint2));
    }

    @Override // io.bidmachine.media3.extractor.SeekMap
    public boolean isSeekable() {
        return this.adaptedSeekMap.isSeekable();
    }
}
