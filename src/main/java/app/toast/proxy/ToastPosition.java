/*
 * Immutable ToastMarker holding a gravity and x and y offsets.
 */
package app.toast.proxy;

public final  class ToastPosition implements ToastMarker {
	public final int gravity;
	public final int xOffset;
	public final int yOffset;

	/**
	 * Arguments come as x offset, y offset, then gravity, unlike the field order.
	 */
	public ToastPosition(int xOffset, int yOffset, int gravity) {
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.gravity = gravity;
	}
}
