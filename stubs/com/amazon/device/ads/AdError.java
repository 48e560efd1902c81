// Stand-in for Amazon APS's AdError (com.amazon.device.ads), which is not served here: the answer
// every bid request of the stand-in gets (no bid). Only the members the app calls.
package com.amazon.device.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }}
