// Stand-in for Play's in-app review (not served): the review flow completes at once and shows nothing.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-ins for Play's in-app review API (Play Core is not served). The review flow is requested
 * and launched as the app does, and completes at once without showing anything.
 */
object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManager()
}

/** The token for one review flow. */
class ReviewInfo

class ReviewManager {
    /** Completes at once with a ReviewInfo. */
    fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo())

    /** Completes at once; nothing is shown. */
    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = Tasks.forResult(null)
}
