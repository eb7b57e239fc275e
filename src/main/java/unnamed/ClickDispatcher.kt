/*
 * One click listener whose kind picks its behavior and fixes the types that target and payload are
 * cast to, so a mismatched pair throws ClassCastException on click. Kinds 0, 1 and the default
 * pass the click to static helpers. Kinds 2 and 3 act on a list item found through the view
 * holder's adapter position. Kinds 4 and 5 wrap a callback.
 */
package unnamed

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.RadioButton

import com.google.android.material.snackbar.Snackbar
import com.inmobi.media.ads.network.inmobiJson.model.Image
import com.ironsource.J8
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout

import gun0912.tedimagepicker.zoom.TedImageZoomActivity

class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> FeedBackLinerLayout.b(target as FeedBackLinerLayout, payload as RadioButton, v)
            1 -> J8.b(target as J8, payload as J8.b, v)
            2 -> {
                    val galleryAdapter = target as hq2
                    val galleryViewHolder = payload as da
                    val adapterPosition = galleryViewHolder.getAdapterPosition()
                    // A position of -1 means the holder has no adapter position, and the click is
                    // then dropped.
                    val bindingAdapterPosition = if (adapterPosition != -1) adapterPosition else null
                    if (bindingAdapterPosition != null) {
                        val media = galleryAdapter.b(bindingAdapterPosition) as fq2
                        val owner = galleryViewHolder.f as hq2
                        // The holder's view becomes the shared element, and the item's URI string
                        // is its transition name. The activity comes from the holder's owner, not
                        // from target.
                        val options = ActivityOptions.makeSceneTransitionAnimation(
                            owner.m,
                            (galleryViewHolder.d as r02).C,
                            media.c().toString()
                        ).toBundle()
                        val activity = owner.m
                        val uri = media.c()
                        val intent = Intent(activity, TedImageZoomActivity::class.java)
                        intent.putExtra("EXTRA_URI", uri)
                        activity.startActivity(intent, options)
                    }
                }
            3 -> {
                    val selectedMediaAdapter = target as k04
                    val selectedMediaViewHolder = payload as gq2
                    val adapterPosition = selectedMediaViewHolder.getAdapterPosition()
                    val bindingAdapterPosition2 = if (adapterPosition != -1) adapterPosition else null
                    if (bindingAdapterPosition2 != null) {
                        val uri = selectedMediaAdapter.b(bindingAdapterPosition2)
                        val itemClickListener = selectedMediaAdapter.l
                        // With no listener registered, the click does nothing.
                        if (itemClickListener != null) {
                            itemClickListener.invoke(uri)
                        }
                    }
                }
            // The payload's listener runs before the snackbar is dismissed.
            4 -> { (payload as View.OnClickListener).onClick(v); (target as Snackbar).dismiss() }
            5 -> {
                    val view = target as View?
                    val action = payload as Function0<*>
                    // Disabling the view first blocks repeat taps while the action runs. A null
                    // target throws here, before the action is called.
                    view!!.setEnabled(false)
                    action.invoke()
                    // After 500 ms, DelayedViewAction mode 3 runs on the same view.
                    view.postDelayed(DelayedViewAction(3, view), 500L)
                }
            else -> com.inmobi.media.wj.a(target as com.inmobi.media.wj, payload as Image, v)
        }
    }

}
