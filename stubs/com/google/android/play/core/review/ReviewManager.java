// Stand-in for Play In-App Review's ReviewManager (com.google.android.play:review), which is not
// served here. There is no Play Store on this machine: a request succeeds and launching the flow
// shows nothing (as Play does when it decides not to show the review card); both are logged.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        Log.i("PlayReview", "requestReviewFlow");
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i("PlayReview", "launchReviewFlow " + activity.getClass().getName());
        return Tasks.forResult(null);
    }
}
