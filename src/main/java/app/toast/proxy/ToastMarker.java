/*
 * Empty marker type implemented by ToastLayoutMarker, ToastPosition and ToastProxyHandler.
 */
package app.toast.proxy;

public interface ToastMarker {
}
