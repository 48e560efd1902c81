// The project's own app-call record, placed in a Facebook package: it carries the call id that share
// dialog parameters are built for.
package com.facebook.internal;

import java.util.UUID;

public class tdp0_2 {
    private final UUID callId;

    public tdp0_2() {
        this(UUID.randomUUID());
    }

    public tdp0_2(UUID callId) {
        this.callId = callId;
    }

    public UUID tdp0() {
        return callId;
    }
}
