package io.bidmachine.media3.exoplayer.analytics

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * The project's own completion listener of the in-app review request (banner PuzzleActionHandler
 * kind 10 passes kind 7): once the request succeeds, the review flow is launched on [activity] while
 * it is still alive. It only stands in this package under this name.
 */
class p9j70_2(
    private val kind: Int,
    private val manager: ReviewManager,
    private val activity: Activity,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (kind == 7 && task.isSuccessful && !activity.isFinishing && !activity.isDestroyed) {
            manager.launchReviewFlow(activity, task.result)
        }
    }
}
