package image.request;

import coil.transition.Transition;

/**
 * A strategy applies one request result to its target.
 */
public interface RequestStrategy extends Transition {
    void apply();

    /** Coil runs a transition through this; it applies the strategy. */
    @Override
    default void transition() {
        apply();
    }
}
