package app.dialogs;

import event.UiEvent;

/** Result of a dialog interaction. */
public abstract class DialogResult implements UiEvent {
}
