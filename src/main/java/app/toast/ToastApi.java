/*
 * Contract for toast implementations, mirroring the setters and the show and cancel calls of the
 * platform Toast.
 */
package app.toast;

import android.view.View;

public interface ToastApi {
	void cancel();

	void setDuration(int duration);

	void setGravity(int gravity, int xOffset, int yOffset);

	void setMargin(float horizontalMargin, float verticalMargin);

	void setText(CharSequence text);

	void setView(View view);

	void show();
}
