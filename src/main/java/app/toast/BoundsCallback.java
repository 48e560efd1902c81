package app.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * The window a ToastDelegate shows in: the activity's, or the application's (overlay) when no
 * activity is given. While a toast is on screen it is registered for the activity's lifecycle, so
 * the toast goes away when its activity pauses or is destroyed.
 */
public final class BoundsCallback implements Application.ActivityLifecycleCallbacks {
	public Activity activity;
	public Application application;
	/** The toast on screen, set when its view is added and cleared by hide(). */
	public ToastDispatcher parent;

	/** Null when the activity is finishing or destroyed: no window may be added to it then. */
	public WindowManager getWindowManager() {
		if (this.activity != null) {
			if (this.activity.isFinishing() || this.activity.isDestroyed()) {
				return null;
			}
			return this.activity.getWindowManager();
		}
		if (this.application != null) {
			return (WindowManager) this.application.getSystemService(Context.WINDOW_SERVICE);
		}
		return null;
	}

	/** Called once the toast's view is removed: stops listening to the activity. */
	public void hide() {
		this.parent = null;
		if (this.activity != null) {
			// Registered on the activity from API 29, on the application before (ToastDisplayTask).
			if (Build.VERSION.SDK_INT >= 29) {
				this.activity.unregisterActivityLifecycleCallbacks(this);
			} else {
				this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
			}
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		if (activity == this.activity && this.parent != null) {
			this.parent.hide();
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		if (activity == this.activity) {
			if (this.parent != null) {
				this.parent.hide();
			}
			this.activity = null;
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
