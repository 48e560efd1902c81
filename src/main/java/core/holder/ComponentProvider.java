package core.holder;

import component.ComponentContainer;

/**
 * Builds a component from the others the container holds (see app.executor.ExecutorFactory).
 */
public interface ComponentProvider {
    Object provide(ComponentContainer container);
}
