/*
 * Immutable ToastMarker pairing a package name with an integer uid, both set once in the
 * constructor.
 */
package app.toast.proxy;

public final  class ToastProxyHandler implements ToastMarker {
	public final String packageName;
	public final int uid;

	public ToastProxyHandler(String packageName, int uid) {
		this.packageName = packageName;
		this.uid = uid;
	}
}
