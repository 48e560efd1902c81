/*
 * Immutable holder for thirteen values, each set once in the constructor and exposed as a public
 * final field.
 */
package app.messaging;

public final class PieceState {

    public final int sampleRate;
    public final int channelCount;
    public final int bitDepth;
    public final int frameSize;
    public final int bitrate;
    public final int maxInputSize;
    public final float volume;
    public final boolean loop;
    public final boolean muted;
    public final int timeoutMs;
    public final int retryCount;
    public final int priority;
    public final boolean enabled;

    /**
     * Takes its arguments by position with no checks. Several ints and booleans sit next to each
     * other, so a caller that swaps two of them still compiles but fills the wrong fields.
     */
    public PieceState(final int sampleRate, final int channelCount, final int bitDepth, final int frameSize, final int bitrate, final int maxInputSize, final float volume, final boolean loop, final boolean muted, final int timeoutMs, final int retryCount, final int priority, final boolean enabled) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitDepth = bitDepth;
        this.frameSize = frameSize;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        this.volume = volume;
        this.loop = loop;
        this.muted = muted;
        this.timeoutMs = timeoutMs;
        this.retryCount = retryCount;
        this.priority = priority;
        this.enabled = enabled;
    }
}
