package phases;

import com.google.gson.internal.idq2;

import pipeline.PhaseEntries;

/**
 * The same pipeline base as pipeline.PhaseEntries, for pipelines that name their development
 * switch isEnabled.
 */
public abstract class PhasedPipeline extends PhaseEntries {
    public PhasedPipeline(idq2[] phases) {
        super(phases);
    }

    public abstract boolean isEnabled();

    @Override
    public boolean isDebug() {
        return isEnabled();
    }
}
