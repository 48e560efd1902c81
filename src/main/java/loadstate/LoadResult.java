/*
 * Abstract base for the load outcomes, placing them under UiState.
 */
package loadstate;

import base.UiState;

public abstract class LoadResult implements UiState
{
}
