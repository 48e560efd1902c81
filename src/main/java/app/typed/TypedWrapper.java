/*
 * Wraps a PlayViewModelFactory behind the Typed interface, holding it in the delegate field.
 */
package app.typed;

import app.play.PlayViewModelFactory;

public final class TypedWrapper implements Typed {
    public final PlayViewModelFactory delegate;

    public TypedWrapper(PlayViewModelFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the same fixed constant for every instance, whatever the delegate.
     */
    @Override
    public final int getType() {
        return 1718776947;
    }
}
