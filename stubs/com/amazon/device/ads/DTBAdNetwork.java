// Stand-in for Amazon APS's DTBAdNetwork (com.amazon.device.ads), which is not served here: the
// mediation network the app names.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    MAX
}
