// Stand-in for Play In-App Review's ReviewInfo (com.google.android.play:review), which is not
// served here: the token a review request gives for launching the review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
