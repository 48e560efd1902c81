/*
 * Builds a space-separated "name/version" string from LibraryVersion sets. The set given to the
 * constructor is joined once and kept. describe then appends the entries currently held in the
 * shared set of the AnalysisPlatform. That set is read while holding its own lock, so this class
 * and other code that locks the same set do not read it at the same moment.
 */
package dependency.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final String libraryList;
    public final AnalysisPlatform versions;

    public LibraryVersionSet(Set<LibraryVersion> libraryVersionList, AnalysisPlatform libraryEventManager) {
        this.libraryList = joinLibraries(libraryVersionList);
        this.versions = libraryEventManager;
    }

    /**
     * Joins the entries in the set's iteration order, putting a space only between them; for
     * example {a/1, b/2} gives "a/1 b/2", and an empty set gives "".
     */
    public static String joinLibraries(Set<LibraryVersion> libraryVersionList) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<LibraryVersion> it = libraryVersionList.iterator();
        while (it.hasNext()) {
            LibraryVersion l = it.next();
            stringBuilder.append(l.libraryName + '/' + l.version);
            if (it.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the fixed list alone while the platform set is empty; otherwise it returns the fixed
     * list, a single space, and the joined platform entries.
     */
    public final String describe() {
        AnalysisPlatform libraryEventManager = this.versions;
        Set<LibraryVersion> libraryVersions;
        synchronized ((HashSet<LibraryVersion>) libraryEventManager.libraryVersions) {
            libraryVersions = Collections.unmodifiableSet((HashSet<LibraryVersion>) libraryEventManager.libraryVersions);
        }
        if (libraryVersions.isEmpty()) {
            return this.libraryList;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.libraryList);
        sb.append(' ');
        Set<LibraryVersion> hashSet3;
        synchronized ((HashSet<LibraryVersion>) libraryEventManager.libraryVersions) {
            hashSet3 = Collections.unmodifiableSet((HashSet<LibraryVersion>) libraryEventManager.libraryVersions);
        }
        sb.append(joinLibraries(hashSet3));
        return sb.toString();
    }
}
