/*
 * Builds a 256-entry lookup from character code to 6-bit value once, then decodes in two passes.
 * The first counts usable characters to size the output. The second streams 6-bit groups into
 * whole bytes.
 */
package thinkingdata.encrypt;

import android.support.v4.media.tupbc_2;

// Decodes standard Base64 text, skipping characters outside the alphabet.
public abstract class Base64Decoder {
    /**
     * An entry of -1 marks a character outside the alphabet; decode skips every negative entry and
     * every char above 255.
     */
    public static final byte[] decodeTable = new byte[256];

    static {
        for (int i = 0; i < 256; i++) {
            decodeTable[i] = -1;
        }
        for (int i = 65; i <= 90; i++) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (int i = 97; i <= 122; i++) {
            decodeTable[i] = (byte) (i - 71);
        }
        for (int i = 48; i <= 57; i++) {
            // Digits '0' to '9' (codes 48 to 57) map to 52 to 61, after the 52 letters.
            decodeTable[i] = (byte) (i + 4);
        }
        byte[] table = decodeTable;
        // '+' and '/' take the last two values, 62 and 63.
        table[43] = 62;
        table[47] = 63;
    }

    public static byte[] decode(String str) {
        char[] chars = str.toCharArray();
        int length = chars.length;
        int total = chars.length;
        int index = 0;
        int buffer = 0;
        int bitCount = 0;
        int outIndex = 0;
        while (true) {
            byte[] table = decodeTable;
            if (index >= total) {
                break;
            }
            char c = chars[index];
            if (c > 255 || table[c] < 0) {
                length--;
            }
            index++;
        }
        // Every 4 usable characters give 3 bytes, a remainder of 3 adds 2 and a remainder of 2
        // adds 1; for example 6 usable characters give 1*3+1 = 4 bytes.
        int groups = length / 4;
        byte[] output = new byte[(groups * 3) + (length % 4 == 3 ? 2 : length % 4 == 2 ? 1 : 0)];
        for (char ch : chars) {
            byte b = -1;
            if (ch <= 255) {
                b = decodeTable[ch];
            }
            if (b >= 0) {
                bitCount += 6;
                buffer = (buffer << 6) | b;
                // Once 8 or more bits are buffered, the top 8 of them are emitted; leftover bits
                // stay in buffer, and the 255 mask keeps only the byte being written.
                if (bitCount >= 8) {
                    bitCount -= 8;
                    output[outIndex] = (byte) ((buffer >> bitCount) & 255);
                    outIndex++;
                }
            }
        }
        // Returns only when the bytes written equal the precomputed size; otherwise it throws an
        // Error naming both counts.
        if (outIndex == output.length) {
            return output;
        }
        throw new Error(tupbc_2.pj3yl(outIndex, output.length, "Miscalculated data length (wrote ", " instead of ", ")"));
    }
}
