/*
 * Holds a library name and version pair with value equality. Two instances are equal only when
 * both strings match, and the hash code mixes both strings so that it stays consistent with
 * equals.
 */
package dependency.version;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is checked for null here; libraryName is stored as given.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion rVar = (LibraryVersion) obj;
            if (this.libraryName.equals(rVar.libraryName) && this.version.equals(rVar.version)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the multiply-and-xor scheme with 1000003: the name's hash is xored with 1000003,
        // the result is multiplied by 1000003, and then the version's hash is xored in.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
