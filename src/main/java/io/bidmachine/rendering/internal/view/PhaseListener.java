/*
 * Forwards phase callbacks to its owner: a() calls c() on f.d(owner), c() calls a() on f.d(owner),
 * b() and f() both call owner.a(), and d() does nothing.
 */
package io.bidmachine.rendering.internal.view;

import io.bidmachine.rendering.internal.controller.g;

public final class PhaseListener implements g {

    final f owner;

    private PhaseListener(f owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        f.d(owner).c();
    }

    @Override
    public void b() {
        owner.a();
    }

    @Override
    public void c() {
        f.d(owner).a();
    }

    @Override
    public void d() {

    }

    @Override
    public void f() {
        owner.a();
    }

    public PhaseListener(f owner, dt22njyh tag) {
        this(owner);
    }
}
