package dependency.version;

import java.util.HashSet;
import java.util.Set;

/**
 * The shared set of library versions that platforms register at run time. Readers lock on the
 * set itself while copying it.
 */
public final class AnalysisPlatform {
    public final Set<LibraryVersion> libraryVersions = new HashSet<>();
}
