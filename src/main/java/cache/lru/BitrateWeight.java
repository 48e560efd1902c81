/*
 * Pairs a bitrate with a weight and orders instances by bitrate alone, so two instances with equal
 * bitrates compare as 0 whatever their weights.
 */
package cache.lru;

import io.bidmachine.media3.common.util.Util;

public final class BitrateWeight implements Comparable<BitrateWeight> {
    public final double weight;
    public final long bitrate;

    public BitrateWeight(long bitrate, double weight) {
        this.bitrate = bitrate;
        this.weight = weight;
    }

    @Override
    public int compareTo(BitrateWeight other) {
        return Util.compareLong(this.bitrate, other.bitrate);
    }
}
