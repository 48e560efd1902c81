/*
 * Phased pipeline whose five phases are listed in the order Before, State, Transform, Render,
 * Send. isEnabled returns the flag fixed at construction.
 */
package net.jalvovia.pipeline;

import com.google.gson.internal.idq2;

import phases.PhasedPipeline;

public final class RenderStage extends PhasedPipeline {
    public static final idq2 BEFORE = new idq2("Before", 6);
    public static final idq2 RENDER;
    public static final idq2 SEND;
    public static final idq2 STATE;
    public static final idq2 TRANSFORM;
    public final boolean enabled;

    static {
        STATE = new idq2("State", 6);
        TRANSFORM = new idq2("Transform", 6);
        RENDER = new idq2("Render", 6);
        SEND = new idq2("Send", 6);
    }

    public RenderStage(boolean enabled) {
        super(new idq2[]{BEFORE, STATE, TRANSFORM, RENDER, SEND});
        this.enabled = enabled;
    }

    @Override // phases.PhasedPipeline
    public final boolean isEnabled() {
        return this.enabled;
    }
}
