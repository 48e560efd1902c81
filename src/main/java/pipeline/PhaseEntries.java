package pipeline;

import com.google.gson.internal.idq2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A pipeline's phases, in the order they run.
 */
public abstract class PhaseEntries {
    public final List<idq2> phases;

    public PhaseEntries(idq2[] phases) {
        this.phases = new ArrayList<>(Arrays.asList(phases));
    }

    /** Whether the pipeline runs in development (debug) mode. */
    public abstract boolean isDebug();
}
