package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * Flags shared between screens (the overlay-permission request and the rewarded-ad state), the
 * chat's typing row holder and a task failure listener.
 */
object ResultUtils {
    /** Set when the overlay-permission settings screen has been opened. */
    @JvmStatic
    var overlayPermissionRequested: Boolean = false

    @JvmStatic
    var loadingAd: Boolean = false

    @JvmStatic
    var showingAd: Boolean = false

    @JvmStatic
    var pendingReward: Boolean = false

    /** The chat's typing row holder for [parent]'s list. */
    @JvmStatic
    fun createTypingHolder(parent: ViewGroup): PurchaseBannerViewHolder =
        PurchaseBannerViewHolder(ItemTypingGuideChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /** A task failure listener (kind 20) that resumes [awaiter] with the failure. */
    operator fun invoke(awaiter: Continuation<Any>, kind: Int): OnFailureListener =
        OnFailureListener { awaiter.resumeWithException(it) }

    /** Where IteratorContinuation resumes its iterator step; it has no result of its own here. */
    @JvmStatic
    fun o0(input: Any?, continuation: Continuation<*>): Any? = null
}
