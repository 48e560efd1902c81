package component;

import core.holder.ShowDialogWithModifierRecompose;

/**
 * Hands out registered components by their qualified key.
 */
public interface ComponentContainer {
    Object get(ShowDialogWithModifierRecompose key);
}
