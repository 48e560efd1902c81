package text.diff;

/**
 * Immutable value describing a text change as a start position plus added and removed counts. All
 * three fields take part in equals and hashCode.
 */
public final class TextDiff {

    public final int start;
    public final int added;
    public final int removed;

    /**
     * No checks are made, so negative or zero counts are stored as given.
     */
    public TextDiff(final int start, final int added, final int removed) {
        this.start = start;
        this.added = added;
        this.removed = removed;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof TextDiff)) return false;

        TextDiff textDiff = (TextDiff) other;
        if (start != textDiff.start) return false;
        if (added != textDiff.added) return false;
        return removed == textDiff.removed;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: start=1, added=2, removed=0 gives (1*31+2)*31+0 =
        // 1023.
        int result = Integer.hashCode(start);
        result = result * 31 + Integer.hashCode(added);
        return result * 31 + Integer.hashCode(removed);
    }

    @Override
    public final String toString() {
        return "TextDiff(start=" + start + ", added=" + added + ", removed=" + removed + ')';
    }
}
