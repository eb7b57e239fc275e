/*
 * Loads one bitmap off the main thread for the messaging service by blocking on Glide's submitted
 * request for the first uri. The service is held weakly, so a pending task does not keep it alive.
 * The result is null if the service is gone or loading is interrupted or fails.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import com.talsania.aiassistant.utils.noti.MyFirebaseMessagingService
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException

class BitmapLoaderTask(context: MyFirebaseMessagingService): AsyncTask<Uri, Unit, Bitmap?>() {
    val contextRef: WeakReference<MyFirebaseMessagingService> = WeakReference(context)

    override fun doInBackground(vararg uris: Uri?): Bitmap? {
        val context: Context? = contextRef.get()
        if (context != null) {
            // submit().get() blocks this worker thread until Glide finishes; only uris[0] is read,
            // so a call with no uris throws outside these catches.
            try {
                // Load the Bitmap using Glide
                return Glide.with(context).asBitmap().load(uris[0]).submit().get()
            } catch (e: InterruptedException) {
                e.printStackTrace()
                return null
            } catch (e: ExecutionException) {
                e.printStackTrace()
                return null
            }
        }
        return null
    }
}
