/*
 * Callback that hides host.a and then shows host.b through UiUtils. The tag argument of the public
 * constructor is ignored.
 */
package io.bidmachine.rendering.internal.view;

import io.bidmachine.rendering.utils.UiUtils;

public final class ViewSwitchCallback implements b.d {

    final d host;

    private ViewSwitchCallback(d host) {
        this.host = host;
    }

    @Override
    public void a() {
        UiUtils.safeHideView(host.a);
        UiUtils.safeShowView(host.b);
    }

    public ViewSwitchCallback(d host, idq2 tag) {
        this(host);
    }
}
