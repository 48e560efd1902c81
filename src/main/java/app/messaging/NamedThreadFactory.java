/*
 * Thread factory that gives every thread it makes the same fixed name. A kind of 0 builds a plain
 * Thread, 1 goes to Util.mmncs3, and any other value to Util.tdp0.
 */
package app.messaging;

import io.bidmachine.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final int kind;
    public final String name;

    /**
     * The prefix is stored unchanged and used as the full thread name.
     */
    public NamedThreadFactory(final String prefix, final int kind) {
        this.kind = kind;
        name = prefix;
    }

    @Override
    public final Thread newThread(final Runnable command) {
        switch (kind) {
            case 0:
                return new Thread(command, name);
            case 1:
                return Util.mmncs3(name, command);
            default:
                return Util.tdp0(name, command);
        }
    }
}
