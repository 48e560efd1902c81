/*
 * Declares five response phases, Receive, Parse, Transform, State and After, as static constants
 * shared by all instances, and passes them in that order to PhaseEntries with a debug flag exposed
 * through isDebug.
 */
package http.pipeline;

import pipeline.PhaseEntries;

public final class ResponsePhases extends PhaseEntries {
    public final boolean debug;
    public static final com.google.gson.internal.idq2 RECEIVE = new com.google.gson.internal.idq2("Receive", 6);
    public static final com.google.gson.internal.idq2 PARSE = new com.google.gson.internal.idq2("Parse", 6);
    public static final com.google.gson.internal.idq2 TRANSFORM = new com.google.gson.internal.idq2("Transform", 6);
    /**
     * STATE and AFTER here are separate objects from the RequestPhases constants of the same
     * names, even though their labels match.
     */
    public static final com.google.gson.internal.idq2 STATE = new com.google.gson.internal.idq2("State", 6);
    public static final com.google.gson.internal.idq2 AFTER = new com.google.gson.internal.idq2("After", 6);

    public ResponsePhases(boolean debug) {
        super(new com.google.gson.internal.idq2[]{RECEIVE, PARSE, TRANSFORM, STATE, AFTER});
        this.debug = debug;
    }

    @Override
    public final boolean isDebug() {
        return this.debug;
    }
}
