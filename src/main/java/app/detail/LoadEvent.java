/*
 * Abstract parent shared by the load events; each subtype is also a UiEvent.
 */
package app.detail;

import event.UiEvent;

public abstract class LoadEvent implements UiEvent {
}
