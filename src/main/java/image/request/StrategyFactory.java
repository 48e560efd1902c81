package image.request;

import coil.transition.TransitionTarget;

import coil.request.ImageResult;

import coil.transition.Transition;

public interface StrategyFactory extends Transition.Factory {
    /**
     * This is a shared instance, implicitly static and final.
     */
    final PassthroughStrategyFactory PASSTHROUGH = new PassthroughStrategyFactory();

    RequestStrategy createStrategy(TransitionTarget target, ImageResult result);

    /** Coil asks a transition factory through this; it builds the strategy. */
    @Override
    default Transition create(TransitionTarget target, ImageResult result) {
        return createStrategy(target, result);
    }
}
