/*
 * Mutable pair of two nullable strings with value-style hashing and printing.
 */
package animation.lottie.model;

import androidx.core.util.Pair;

public final class StringPair {
    public String  first;
    public String second;

    public StringPair() {
    }

    /**
     * Matches only an androidx Pair whose first and second equal these fields, with null matching
     * null.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        Object obj2 = pair.first;
        String str = this.first;
        return (obj2 == str || (obj2 != null && obj2.equals(str))) && ((Object) pair.second == this.second || (pair.second != null && pair.second.equals(this.second)));
    }

    public final int hashCode() {
        // Null parts count as 0 and the two hashes are XORed, so swapping first and second keeps
        // the hash, and two equal strings hash to 0.
        int hashCode = this.first == null ? 0 : this.first.hashCode();
        return hashCode ^ (this.second != null ? this.second.hashCode() : 0);
    }

    public final String toString() {
        // Null parts print as the word null, for example Pair{a null}.
        return "Pair{" + String.valueOf(this.first) + " " + String.valueOf(this.second) + "}";
    }
}
