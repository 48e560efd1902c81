package app.toast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands between Toast and the system's INotificationManager (NotificationToast installs it).
 * Toast requests are made in the system's name ("android"), which the notification service lets
 * through even while the app's notifications are turned off; every call goes on to the real
 * service.
 */
public final class NotificationServiceHandler implements InvocationHandler {
	public final Object service;

	public NotificationServiceHandler(Object service) {
		this.service = service;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String name = method.getName();
		if (("enqueueToast".equals(name) || "enqueueToastEx".equals(name) || "cancelToast".equals(name))
				&& args != null && args.length > 0 && args[0] instanceof String) {
			args[0] = "android";
		}
		try {
			return method.invoke(this.service, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
