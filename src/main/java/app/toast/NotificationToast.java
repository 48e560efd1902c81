/*
 * Toast subclass that, on its first show in the process, swaps Toast's cached notification service
 * for a dynamic proxy around the real service, handled by NotificationServiceHandler, and then
 * shows as usual.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class NotificationToast extends CompatToast {
	public static boolean serviceHooked;

	public NotificationToast(Context context) {
		super(context);
	}

	@Override
	public void show() {
		// Wraps Toast's notification service in a proxy, once per process
		if (!serviceHooked) {
			// Set before the attempt, so a failed reflective swap is not retried on later shows.
			serviceHooked = true;
			// Any reflection failure is swallowed, and the toast still shows through super.show().
			try {
				Method getService = Toast.class.getDeclaredMethod("getService");
				getService.setAccessible(true);
				Object invoke = getService.invoke(null);
				// Skips a null service and one already proxied with this handler, so this check
				// never wraps the service twice.
				if (invoke != null && (!Proxy.isProxyClass(invoke.getClass()) || !(Proxy.getInvocationHandler(invoke) instanceof NotificationServiceHandler))) {
					Class<?> notificationCls = Class.forName("android.app.INotificationManager");
					Object iNotificationProxy = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[]{notificationCls}, new NotificationServiceHandler(invoke));
					Field s = Toast.class.getDeclaredField("sService");
					s.setAccessible(true);
					// Replaces the static field that getService read, so the proxy takes the real
					// service's place for later toasts.
					s.set(null, iNotificationProxy);
				}
			} catch (Throwable ignore) {
			}
		}
		super.show();
	}
}
