/*
 * Feeds an in-memory ByteBuffer to a Cronet upload in chunks sized by each destination buffer, and
 * restarts from offset 0 on rewind.
 */
package org.chromium.net;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Implementation of {@link UploadDataProvider} that uses a {@link ByteBuffer} for the read data
 * to be uploaded.
 */
public final class mmncs3_2 extends UploadDataProvider {

    public final ByteBuffer oumyh4nn;

    public mmncs3_2(ByteBuffer buffer) {
        this.oumyh4nn = buffer;
    }

    @Override
    public final long getLength() {
        // The length is the limit, so bytes before the current position still count.
        return oumyh4nn.limit();
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer dst) {
        if (!dst.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }

        if (dst.remaining() >= oumyh4nn.remaining()) {
            dst.put(oumyh4nn);
        } else {
            int oldLimit = oumyh4nn.limit();
            // Example: with limit 100, position 40 and 30 bytes free in dst, the limit drops to 70
            // and put copies 30 bytes, leaving position 70. The old limit of 100 is then restored
            // for later reads.
            int newLimit = dst.remaining() + oumyh4nn.position();
            ((Buffer) oumyh4nn).limit(newLimit);
            dst.put(oumyh4nn);
            ((Buffer) oumyh4nn).limit(oldLimit);
        }
        uploadDataSink.onReadSucceeded(false);
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) {
        ((Buffer) oumyh4nn).position(0);
        uploadDataSink.onRewindSucceeded();
    }
}
