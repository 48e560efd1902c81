// Stand-in for the Google Data Transport CCT backend factory (com.google.android.datatransport.cct),
// which is not served here. AppBootstrap.findBackendFactory instantiates backend classes named in
// the manifest as subclasses of it; it has no members of its own.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
