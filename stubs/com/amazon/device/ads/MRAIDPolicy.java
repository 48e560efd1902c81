// Stand-in for Amazon APS's MRAIDPolicy (com.amazon.device.ads), which is not served here: the
// policy the app names.
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
