// Stand-in for Play In-App Review's ReviewManagerFactory (com.google.android.play:review), which
// is not served here. Only the member the app calls.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
