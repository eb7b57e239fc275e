// Stand-ins for the library classes that xn1's merged roles name, under the names the code uses, and
// that no served package holds: androidx core's ContentInfoCompat source, media3's audio attributes,
// RxJava's Completable emitter and error hooks (for the media-scan role), appcompat's cascading
// popup and action-menu presenter internals (its hover and submenu roles). Only the members called;
// no menus or players here. The media scan completes the observer when the scan reports back.
package unnamed

import android.content.ClipData
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ContentInfo
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuPresenter
import java.util.concurrent.atomic.AtomicReference

interface ContentInfoSource {
    fun getWrapped(): ContentInfo?
    fun getClip(): ClipData
    fun getSource(): Int
    fun getFlags(): Int
}

class PlayerAudioAttributes

class ValueRegistry

interface ClassHandler

interface DisposableResource {
    fun dispose()
}

object DisposableState : DisposableResource {
    @JvmField
    val DISPOSED: DisposableResource = this
    override fun dispose() {}
}

interface CompletionObserver {
    fun onSubscribe(d: DisposableResource)
    fun onComplete()
    fun onError(e: Throwable)
}

class CompletionEmitter(@JvmField val downstream: Any?) : AtomicReference<Any?>(), DisposableResource {
    override fun dispose() {
        getAndSet(DisposableState.DISPOSED)
    }
}

object FatalErrors {
    fun throwIfFatal(t: Throwable) {
        if (t is VirtualMachineError || t is LinkageError) throw t
    }
}

object GlobalErrorHandler {
    fun onError(t: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, t)
    }
}

class MediaScanRequest(@JvmField val context: Any?, @JvmField val uri: Any?)

class MediaScanListener(private val emitter: CompletionEmitter) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        if (emitter.get() !== DisposableState.DISPOSED) (emitter.downstream as CompletionObserver).onComplete()
    }
}

class ShowingMenuInfo(@JvmField val menu: MenuBuilder)

class CascadingMenu {
    @JvmField
    val subMenuHoverHandler = Handler(Looper.getMainLooper())
    @JvmField
    val showingMenus = ArrayList<ShowingMenuInfo>()
}

/** Opens the hovered item's submenu after the delay; no submenus here, so it does nothing. */
class HoverRunnable(val kind: Int, val callback: Any?, val next: ShowingMenuInfo?, val item: MenuItem, val menu: MenuBuilder) : Runnable {
    override fun run() {}
}

class ActionMenuHandler {
    @JvmField
    var menu: MenuBuilder? = null
    @JvmField
    var openSubMenuId = 0
    @JvmField
    var callback: MenuPresenter.Callback? = null
}
