/*
 * Streams upload data for Cronet from a FileChannel that a provider opens on first use. getLength,
 * read and rewind all go through tdp0, which opens the channel once under a lock. close closes the
 * channel only if it was opened.
 */
package org.chromium.net;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Implementation of {@link UploadDataProvider} that uses a {@link java.nio.channels.FileChannel
 * FileChannel} for the read data to be uploaded.
 */
public final class tupbc_2 extends UploadDataProvider {
    public final ic2ljr4_2 tuoj;
    /**
     * Volatile so that the double-checked test in tdp0 sees a channel opened by another thread.
     */
    public volatile FileChannel oumyh4nn;
    public final Object u90xy1u = new Object();

    public tupbc_2(ic2ljr4_2 fileChannelProvider) {
        this.tuoj = fileChannelProvider;
    }

    @Override
    public final void close() throws IOException {
        if (oumyh4nn != null) {
            oumyh4nn.close();
        }
    }

    @Override
    public final long getLength() throws IOException {
        return tdp0().size();
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer dst) throws IOException {
        if (!dst.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }

        FileChannel c = tdp0();
        int bytesRead = 0;
        // A channel read may return 0, so it retries until at least one byte arrives or end of
        // file (-1) stops it.
        while (bytesRead == 0) {
            int read = c.read(dst);
            if (read == -1) {
                break;
            }
            bytesRead += read;
        }
        uploadDataSink.onReadSucceeded(false);
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        // Rewinding resets the shared channel to the start, so the next read resends the file from
        // its first byte.
        tdp0().position(0);
        uploadDataSink.onRewindSucceeded();
    }

    // Opens the channel lazily, at most once across threads.
    public final FileChannel tdp0() throws IOException {
        if (oumyh4nn == null) {
            synchronized (u90xy1u) {
                if (oumyh4nn == null) {
                    oumyh4nn = tuoj.tdp0();
                }
            }
        }

        return oumyh4nn;
    }
}
