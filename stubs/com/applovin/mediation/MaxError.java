// Stand-in for AppLovin MAX's MaxError (com.applovin.mediation), which is not served here: the
// error the MAX stand-ins report for a load without fill. Only the members the app calls.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
