package loadstate;

import base.UiState;

/**
 * Adds no members; everything comes from UiState.
 */
public abstract class LoadStateBase implements UiState
{
}
