// Stand-in for the Facebook SDK's request callback (com.facebook), which is not served here: it is
// told the response of a request. No request reaches Facebook here. Only the members the app calls.
package com.facebook;

public interface ao9l_2 {
    void tdp0(jwg2xh response);
}
