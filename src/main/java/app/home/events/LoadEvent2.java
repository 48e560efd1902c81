/*
 * Abstract base with no members of its own that makes its subclasses UI events.
 */
package app.home.events;

public abstract class LoadEvent2 implements event.UiEvent {
}
