// Stand-in for Alibaba Cloud's public DNS SDK (com.alibaba.pdns), which is not served here. It
// asks no resolver at all, so every host gives no address and callers fall back to the next
// provider. Only the members the app calls.
package com.alibaba.pdns;

import android.content.Context;

public final class DNSResolver {
    private static final DNSResolver instance = new DNSResolver();

    public static void init(Context context) {
    }

    public static DNSResolver getInstance() {
        return instance;
    }

    public String getIPV4ByHost(String host) {
        return null;
    }
}
