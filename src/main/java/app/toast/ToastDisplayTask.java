/*
 * Runnable that, for one ToastDispatcher, either removes its toast view from the window (mode 0)
 * or adds it (any other mode). Adding builds layout parameters, posts the dispatcher's hide after
 * the toast's duration, binds lifecycle callbacks to the host activity and marks the dispatcher
 * active; removal detaches the view, tells the host to hide and clears that mark.
 */
package app.toast;

import android.app.Activity;
import android.os.Build;
import android.view.ViewManager;
import android.view.WindowManager;

public final  class ToastDisplayTask implements Runnable {
	public final int mode;
	public final ToastDispatcher toastHolder;

	public ToastDisplayTask(ToastDispatcher toastHolder, int mode) {
		this.mode = mode;
		this.toastHolder = toastHolder;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0: {
				ToastDispatcher self = this.toastHolder;
				try {
					BoundsCallback bounds = self.contextHost;
					// A missing host or window manager skips removal, but the finally block still
					// runs.
					if (bounds != null) {
						WindowManager manager = bounds.getWindowManager();
						if (manager != null) {
							manager.removeViewImmediate(self.toast.view);
						}
					}
				} catch (IllegalArgumentException e) {
					// the view is no longer attached to the window
				} finally {
					BoundsCallback bounds = self.contextHost;
					if (bounds != null) {
						bounds.hide();
					}
					// Reset even when removal threw, so after this task the dispatcher is not
					// marked as showing.
					self.cancelled = false;
				}
				return;
			}
			default:
				ToastDispatcher bounds2 = this.toastHolder;
				BoundsCallback boundsCallback = bounds2.contextHost;
				if (boundsCallback != null) {
					ViewManager windowManager = boundsCallback.getWindowManager();
					if (windowManager != null) {
						WindowManager.LayoutParams params = new WindowManager.LayoutParams();
						// -2 for both sizes is WRAP_CONTENT, sizing the window to the toast view.
						params.height = -2;
						params.width = -2;
						params.format = -3;
						params.flags = 152;
						params.packageName = bounds2.packageName;
						ToastDelegate toastDelegate = bounds2.toast;
						params.gravity = toastDelegate.gravity;
						params.x = 0;
						params.y = 0;
						params.verticalMargin = 0.0f;
						params.horizontalMargin = 0.0f;
						params.windowAnimations = android.R.style.Animation_Toast;
						if (bounds2.isAppContext) {
							params.type = 2038;
							// -17 is ~16, so this clears only the 16 bit: 152 becomes 136.
							params.flags = params.flags & -17;
						}
						try {
							windowManager.addView(toastDelegate.view, params);
							// A duration of 1 stays 3500 ms, any other value 2000 ms; the hide is
							// posted only after addView succeeds.
							bounds2.handler.postDelayed(bounds2::hide, toastDelegate.duration == 1 ? 3500 : 2000);
							BoundsCallback calback = bounds2.contextHost;
							if (calback != null) {
								// Links the host back to this dispatcher before the host is
								// registered for lifecycle callbacks.
								calback.parent = bounds2;
								Activity activity = calback.activity;
								if (activity != null) {
									// Activity-level registration exists from API 29; older
									// versions register on the Application, which reports the
									// lifecycle of every activity.
									if (Build.VERSION.SDK_INT >= 29) {
										activity.registerActivityLifecycleCallbacks(calback);
									} else {
										activity.getApplication().registerActivityLifecycleCallbacks(calback);
									}
								}
							}
							// Set only once the view is attached; if addView throws, nothing is
							// posted and the flag stays as it was.
							bounds2.cancelled = true;
							ToastDispatcher.sendAccessibilityEvent(bounds2, toastDelegate.view);
						} catch (IllegalStateException|WindowManager.BadTokenException e2) {
							// the window could not take the view; the toast is not shown
						}
					}
				}
		}
	}
}
