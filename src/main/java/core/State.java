package core;

/**
 * Marker for the play screen's state events (app.state.State2 and its subclasses).
 */
public interface State {
}
