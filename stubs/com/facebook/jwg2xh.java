// Stand-in for the Facebook SDK's request response (com.facebook), which is not served here: the
// error of a request (ic2ljr4, null when none) and its JSON answer (tupbc, null when none). Only
// the members the app calls.
package com.facebook;

import org.json.JSONObject;

public final class jwg2xh {
    public final Object ic2ljr4;
    public final JSONObject tupbc;

    public jwg2xh(Object ic2ljr4, JSONObject tupbc) {
        this.ic2ljr4 = ic2ljr4;
        this.tupbc = tupbc;
    }
}
