package core.holder;

import components.ComponentContainer;

/**
 * Builds a component from the others the container holds (see app.firestore.ExecutorComponentFactory).
 */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
