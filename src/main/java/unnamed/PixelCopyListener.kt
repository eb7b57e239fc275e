package unnamed

import android.view.PixelCopy

import com.inmobi.media.qg

import kotlin.jvm.internal.Ref

/**
 * On pixel copy finished listener that forwards the copy result,
 * together with [success] and [renderer], to [qg].
 */
internal class PixelCopyListener(
    private val success: Ref.BooleanRef,
    private val renderer: qg
) : PixelCopy.OnPixelCopyFinishedListener {

    /**
     * Runs once per copy request; copyResult is a PixelCopy result code such as SUCCESS.
     */
    override fun onPixelCopyFinished(copyResult: Int) {
        qg.a(success, renderer, copyResult)
    }
}
