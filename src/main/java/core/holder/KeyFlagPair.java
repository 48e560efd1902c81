/*
 * Pairs a ShowDialogWithModifierRecompose key with a boolean flag in an immutable value whose
 * equality and hash cover both fields, so instances can serve as map or set keys.
 */
package core.holder;

public final class KeyFlagPair {
    public final ShowDialogWithModifierRecompose key;
    public final boolean enabled;

    public KeyFlagPair(ShowDialogWithModifierRecompose showDialogWithModifierRecompose, boolean enabled) {
        this.key = showDialogWithModifierRecompose;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyFlagPair)) {
            return false;
        }
        KeyFlagPair keyFlagPair = (KeyFlagPair) obj;
        // Both sides dereference key, so key is expected to be non-null.
        return keyFlagPair.key.equals(this.key) && keyFlagPair.enabled == this.enabled;
    }

    @Override
    public final int hashCode() {
        // Mixes the key hash with the constant 1000003, where int overflow wraps, then XORs in
        // Boolean's hash, which is 1231 for true and 1237 for false. Two pairs with the same key
        // therefore differ by 1231 ^ 1237 = 26.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.enabled).hashCode();
    }
}
