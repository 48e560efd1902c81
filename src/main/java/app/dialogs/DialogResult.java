package app.dialogs;

import app.ui.UiEvent;

/** Result of a dialog interaction. */
public abstract class DialogResult implements UiEvent {
}
