package text.diff;

/**
 * Key that wraps a single character, with value equality on that character.
 */
public final class StaticKey extends Key {

    public final char character;

    public StaticKey(final char character) {
        this.character = character;
    }

    @Override
    public final boolean equals(final Object other) {
        // Equality uses only the character, so two keys wrapping the same character match.
        if (this == other) return true;
        if (!(other instanceof StaticKey)) return false;

        StaticKey staticKey = (StaticKey) other;
        return character == staticKey.character;
    }

    @Override
    public final int hashCode() {
        return Character.hashCode(character);
    }

    @Override
    public final String toString() {
        return "Static(char=" + character + ")";
    }
}
