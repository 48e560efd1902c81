/*
 * Declares three request phases, Before, State and After, and hands them to PhaseEntries in that
 * order, along with a debug flag that isDebug reports.
 */
package http.pipeline;

import pipeline.PhaseEntries;

public final class RequestPhases extends PhaseEntries {
    public final boolean debug;
    /**
     * The phase constants are static, so every RequestPhases instance shares the same three phase
     * objects.
     */
    public static final com.google.gson.internal.idq2 BEFORE = new com.google.gson.internal.idq2("Before", 6);
    public static final com.google.gson.internal.idq2 STATE = new com.google.gson.internal.idq2("State", 6);
    public static final com.google.gson.internal.idq2 AFTER = new com.google.gson.internal.idq2("After", 6);

    public RequestPhases(boolean debug) {
        super(new com.google.gson.internal.idq2[]{BEFORE, STATE, AFTER});
        this.debug = debug;
    }

    @Override
    public final boolean isDebug() {
        return this.debug;
    }
}
