package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * A provider of {@link java.nio.channels.FileChannel FileChannels} whose contents are uploaded.
 */
public interface ic2ljr4_2 {
    /**
     * Opens the {@link java.nio.channels.FileChannel FileChannel} to read the upload data from.
     */
    public FileChannel tdp0() throws IOException;
}
