// The project's own dialog-parameter provider, placed in a Facebook package. AppBootstrap implements
// it: one method gives the parameters for the native share dialog, the other those for the older
// dialog form.
package com.facebook.internal;

import android.os.Bundle;

public interface mpon6vm_2 {
    Bundle getParameters();

    Bundle tdp0();
}
