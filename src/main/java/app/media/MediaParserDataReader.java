/*
 * Exposes a MediaParser.InputReader through media3's DataReader interface, passing each read
 * call's buffer, offset and length on.
 */
package app.media;

import android.media.MediaParser;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.DataReader;
import io.bidmachine.media3.common.util.Util;

import java.io.IOException;

public final class MediaParserDataReader implements DataReader {

    /**
     * Must be assigned before read is called; read passes it through Util.castNonNull and has no
     * null check of its own.
     */
    @Nullable
    public MediaParser.InputReader input;

    private MediaParserDataReader() {
    }

    public MediaParserDataReader(MediaParserHost host) {
        this();
    }

    @Override // io.bidmachine.media3.common.DataReader
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return com.applovin.impl.sdk.tdp0_2.ic2ljr4(com.applovin.impl.sdk.tdp0_2.flgi(Util.castNonNull(this.input)), buffer, offset,
                length);
    }
}
