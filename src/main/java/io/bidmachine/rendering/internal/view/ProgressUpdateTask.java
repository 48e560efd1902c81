/*
 * Self-rescheduling task that reads values through b.a(host). On each run it calls j() or i() on
 * that object, reports a percentage and whole seconds remaining to host.a while active, then calls
 * b.b(host) once e() is true, or posts itself again after 16 ms.
 */
package io.bidmachine.rendering.internal.view;

import io.bidmachine.rendering.internal.j;
import io.bidmachine.rendering.utils.UiUtils;

public final class ProgressUpdateTask implements j {

    final b host;

    private ProgressUpdateTask(b host) {
        this.host = host;
    }

    @Override
    public void onRun() {
        // Active unless host.c() is true while the host is not shown.
        boolean startTimer = !host.c() || host.isShown();
        ic2ljr4_2 analysis = b.a(host);
        if (startTimer) {
            analysis.j();
        } else {
            analysis.i();
        }

        long duration = b.a(host).b();
        long position = b.a(host).c();

        if (startTimer) {
            // Seconds round up and the percentage uses float division. Duration 15000 with
            // position 4200 gives 28.0 percent and ceil(10.8) = 11 seconds.
            int remain = (int) Math.ceil((duration - position) / 1000.0);
            host.a(position * 100.f / duration, remain);
        }

        if (b.a(host).e()) {
            b.b(host);
        } else {
            // poll again in about one frame
            UiUtils.onUiThread(this, 16L);
        }
    }

    public ProgressUpdateTask(b host, BridgeTag tag) {
        this(host);
    }

}
