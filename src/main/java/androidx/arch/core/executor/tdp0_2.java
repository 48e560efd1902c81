package androidx.arch.core.executor;

import java.util.concurrent.Executor;

/**
 * An executor that runs each command at once on the calling thread (kind 1), so task listeners
 * fire even while that thread waits on a latch.
 */
public final class tdp0_2 implements Executor {
    public final int kind;

    public tdp0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
