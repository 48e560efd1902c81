/*
 * Phase listener for one owner view. On a loaded phase it passes a message to k.b, copies the
 * phase's background color to the owner, hands phase.g() and phase.h() to e.a together with
 * f.b(owner) and f.c(owner), and attaches a PhaseListener to the phase. It calls owner.h() last.
 * On a failed phase it passes the error to k.a and calls phase.a().
 */
package io.bidmachine.rendering.internal.view;

import io.bidmachine.rendering.internal.k;

public final class AdPhaseListener implements io.bidmachine.rendering.internal.controller.f {

    final f owner;

    private AdPhaseListener(f owner) {
        this.owner = owner;
    }

    @Override
    public void a(io.bidmachine.rendering.internal.controller.d phase) {
        k.b(f.a(owner), "onAdPhaseLoaded (%s)", phase);
        owner.setBackgroundColor(phase.f().getBackgroundColor());
        io.bidmachine.rendering.internal.e.a(owner, f.b(owner), phase.g());
        io.bidmachine.rendering.internal.e.a(owner, f.c(owner), phase.h());
        phase.a(new PhaseListener(owner, null));
        owner.h();
    }

    @Override
    public void a(io.bidmachine.rendering.internal.controller.d phase, io.bidmachine.rendering.model.Error error) {
        k.a(f.a(owner), "onAdPhaseFailToLoad (%s) - %s", phase, error);
        phase.a();
    }

    /**
     * The tag argument is ignored; this overload only reaches the private constructor.
     */
    public AdPhaseListener(f owner, dt22njyh tag) {
        this(owner);
    }

}
