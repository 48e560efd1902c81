/*
 * Phased pipeline whose five phases are listed in the order Before, State, Monitoring, Engine,
 * Receive. isEnabled returns the flag fixed at construction.
 */
package net.jalvovia.pipeline;

import com.google.gson.internal.idq2;

import phases.PhasedPipeline;

public final class ConnectionStage extends PhasedPipeline {
    public static final idq2 BEFORE = new idq2("Before", 6);
    public static final idq2 ENGINE;
    public static final idq2 MONITORING;
    public static final idq2 RECEIVE;
    public static final idq2 STATE;
    public final boolean enabled;

    static {
        STATE = new idq2("State", 6);
        MONITORING = new idq2("Monitoring", 6);
        ENGINE = new idq2("Engine", 6);
        RECEIVE = new idq2("Receive", 6);
    }

    public ConnectionStage(boolean enabled) {
        super(new idq2[]{BEFORE, STATE, MONITORING, ENGINE, RECEIVE});
        this.enabled = enabled;
    }

    @Override // phases.PhasedPipeline
    public final boolean isEnabled() {
        return this.enabled;
    }
}
