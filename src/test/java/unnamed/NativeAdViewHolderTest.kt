package unnamed

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talsania.aiassistant.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The inline native ad row against the ad stand-in, which never fills. */
@RunWith(RobolectricTestRunner::class)
class NativeAdViewHolderTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anUnfilledAdHidesTheShimmerAndTellsTheListItsPosition() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val row = LayoutInflater.from(context).inflate(R.layout.item_inline_native_ad_prompt, FrameLayout(context), false)
        val shown = mutableListOf<Int>()
        val failed = mutableListOf<Int>()
        val holder = NativeAdViewHolder(context, row, object : NativeAdListener {
            override fun onUserShowNotificationSuccess(position: Int) { shown.add(position) }
            override fun onUserShowNotificationFail(position: Int) { failed.add(position) }
        })

        holder.requestNativeAd(4)
        // While the request is out the shimmer runs and the ad view stays hidden.
        assertEquals(View.VISIBLE, holder.shimmerView.visibility)
        assertEquals(View.GONE, holder.nativeAdView.visibility)

        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (failed.isNotEmpty()) break
            Thread.sleep(10)
        }
        assertEquals(listOf(4), failed)
        assertTrue(shown.isEmpty())
        assertEquals(View.GONE, holder.shimmerView.visibility)
        assertEquals(View.GONE, holder.nativeAdView.visibility)
        assertEquals(View.VISIBLE, holder.layoutContainer.visibility)
    }
}
