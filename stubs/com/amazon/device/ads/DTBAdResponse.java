// Stand-in for Amazon APS's DTBAdResponse (com.amazon.device.ads), which is not served here; the
// stand-in request never bids, so none is ever made.
package com.amazon.device.ads;

public class DTBAdResponse {
}
