// Stand-in for the Facebook SDK's dialog parameter provider (com.facebook.internal, kept here under
// the name the app's code uses), which is not served here. AppBootstrap implements it: one method
// gives the parameters for the native share dialog, the other those for the older dialog form.
package com.facebook.internal;

import android.os.Bundle;

public interface mpon6vm_2 {
    Bundle getParameters();

    Bundle tdp0();
}
