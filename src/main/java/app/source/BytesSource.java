/*
 * Source variant whose content arrives as one in-memory byte array.
 */
package app.source;

public abstract class BytesSource extends SourceBase {
    public abstract byte[] readBytes();
}
