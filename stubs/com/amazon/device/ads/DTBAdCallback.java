// Stand-in for Amazon APS's DTBAdCallback (com.amazon.device.ads), which is not served here: the
// answer to a bid request.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onSuccess(DTBAdResponse response);

    void onFailure(AdError error);
}
