// Stand-in for Amazon APS's DTBAdNetworkInfo (com.amazon.device.ads), which is not served here.
package com.amazon.device.ads;

public class DTBAdNetworkInfo {
    private final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }
}
