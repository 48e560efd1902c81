/*
 * A ToastMarker with no state and no behaviour.
 */
package app.toast.proxy;

public final  class ToastLayoutMarker implements ToastMarker {

	public ToastLayoutMarker() {

	}
}
