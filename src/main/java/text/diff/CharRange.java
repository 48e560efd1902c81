/*
 * Immutable pair of start and end characters with a label. The constructor does not check their
 * order.
 */
package text.diff;

public final class CharRange {

    public final char startChar;
    public final String label;
    public final char endChar;

    public CharRange(final char startChar, final char endChar, final String label) {
        this.startChar = startChar;
        this.label = label;
        this.endChar = endChar;
    }
}
