/*
 * Routes several unrelated callbacks through one adapter: the image picker's camera launcher and
 * item clicks, a streaming download response, an ad-loaded hook and a recaptcha task continuation.
 * Each callback casts target to the type it needs, so an instance only works for the callback
 * matching the object it was built with, and any other call throws on the cast. The download path
 * shares the downloader's lock, file and position fields with a reader that may be waiting on that
 * lock.
 */
package unnamed

import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import com.bytedance.sdk.component.ypw.emc.cf
import com.bytedance.sdk.component.ypw.emc.qh
import com.bytedance.sdk.component.ypw.emc.xq
import com.bytedance.sdk.component.ypw.emc.ypw_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import gun0912.tedimagepicker.TedImagePickerActivity
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * target is the only state; the no-argument constructor leaves it null, so every callback throws
 * on its cast until target is assigned.
 */
class CallbackAdapter(@JvmField var target: Any?) : CameraOpener, ItemClickListener, xq, Continuation<Any?, Any?> {

    constructor() : this(null)

    override fun openCamera() {
        val args = target as TedImagePickerActivity
        var photoUri: Uri? = null
        var cameraIntent: Intent? = null

        // IMAGE_AND_VIDEO uses the image capture action, so the mixed mode only takes photos from
        // here.
        val intentType = when (args.builder.mediaType) {
            MediaType.IMAGE -> CameraMedia.IMAGE
            MediaType.VIDEO -> CameraMedia.VIDEO
            MediaType.IMAGE_AND_VIDEO -> CameraMedia.IMAGE
        }

        val customFolder = args.builder.savedDirectoryName
        cameraIntent = Intent(intentType.action)

        // Throws before any file or MediaStore row is created when no app handles the capture
        // action.
        if (cameraIntent.resolveActivity(args.packageManager) == null) {
            throw PackageManager.NameNotFoundException("Can not start Camera")
        }

        // The name is the camera type's string, an underscore and a timestamp with one-second
        // resolution.
        val timeStamp =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        val fileName = intentType.toString() + "_" + timeStamp


        // On Android 10 and later the output is a MediaStore row under a relative path; older
        // versions write a temp file in public storage instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // With a saved directory name such as "Picker", the path becomes the type's directory
            // plus "/Picker"; without one, the type's directory is used alone.
            val relativePath = customFolder?.let {
                "${intentType.directory}/$it"
            } ?: intentType.directory

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + intentType.extension)
                put(MediaStore.MediaColumns.MIME_TYPE, intentType.mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            }

            // The !! throws if the resolver returns no uri, so the camera never starts without an
            // output target.
            photoUri = args.contentResolver.insert(intentType.contentUri, contentValues)!!
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

        } else {

            // A custom folder is resolved directly under the public storage root rather than under
            // the type's directory, unlike the relative path used on newer versions.
            val storageDir = customFolder?.let {
                File(Environment.getExternalStoragePublicDirectory(it).toString())
            } ?: Environment.getExternalStoragePublicDirectory(intentType.directory)

            if (!storageDir.exists()) {
                storageDir.mkdir()
            }

            val file = File.createTempFile(fileName, intentType.extension, storageDir)

            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app, or getUriForFile throws.
            photoUri = FileProvider.getUriForFile(
                args,
                args.applicationContext.packageName + ".provider",
                file
            )

            // Every activity able to handle the intent is granted read and write access, because
            // the camera app cannot open the content uri otherwise.
            val resInfoList =
                args.packageManager.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                args.grantUriPermission(
                    packageName,
                    photoUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            // The camera writes through the content uri; the file uri is kept for the result
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            photoUri = Uri.fromFile(file)

        }

        // The result handler gets the uri prepared above: the MediaStore uri on newer versions and
        // the file uri on older ones.
        val resultSource = ActivityResultRequester(args).startForResult(cameraIntent)
        val resultAction = CameraResultAction(2, args, photoUri)
        val resultConsumer = ResultConsumer(resultAction, 2)
        val errorConsumer = ConsumerDefaults.ERROR_CONSUMER
        resultSource.subscribe(CallbackWrapper(resultConsumer, errorConsumer))
    }

    override fun onItemClick(position: Int, data: Any?) {
        val media = data as PickedMedia
        val args = target as TedImagePickerActivity
        args.binding.setAlbumOpened(false)
        TedImagePickerActivity.j(args, media.uri)
    }

    override fun emc(call: ypw_2?, response: qh?) {
        if (response == null) {
            VideoFileDownloader.notifyError(target as VideoFileDownloader, 30002, "response is empty")
            return
        }
        val downloader = target as VideoFileDownloader
        var stream: InputStream? = null
        var body: cf? = null
        try {
            downloader.responseSuccessful = response.dg()
            if (!downloader.responseSuccessful) {
                VideoFileDownloader.notifyError(downloader, response.xq(), response.bw())
            } else {
                body = response.ycc()
                if (downloader.responseSuccessful && body != null) {
                    // totalLength counts from the file start: with startOffset 1000 and a body
                    // length of 500, it is 1500.
                    downloader.totalLength = body.emc() + downloader.startOffset
                    stream = body.xq()
                }
                if (stream != null) {
                    val bufferSize = DownloadConfig.BUFFER_SIZE
                    val buffer = ByteArray(bufferSize)
                    var writePosition = downloader.startOffset
                    downloader.progressTracker.vk()
                    var totalRead = 0L
                    var buffered = 0
                    while (true) {
                        // Each read continues from where the previous partial read stopped, so
                        // several short reads can build up one full buffer before it is written.
                        val read = stream.read(buffer, buffered, bufferSize - buffered)
                        if (read == -1) {
                            break
                        }
                        buffered += read
                        totalRead += read.toLong()
                        // Write out when the buffer is full or the last bytes have arrived
                        if (totalRead % bufferSize == 0L || totalRead == downloader.totalLength - downloader.startOffset) {
                            // The lock guards the shared file handle and position. notify is only
                            // legal while this monitor is held.
                            synchronized(downloader.lock) {
                                val file = downloader.outputFile
                                val position = writePosition.toInt()
                                downloader.progressTracker.aa()
                                try {
                                    file.seek(position.toLong())
                                    file.write(buffer, 0, buffered)
                                } catch (e: Throwable) {
                                }
                                // Wake a reader waiting for data up to the required position
                                if (downloader.waiting && downloader.requiredPosition > -1L
                                    && downloader.startOffset + totalRead >= downloader.requiredPosition) {
                                    (downloader.lock as Object).notify()
                                }
                                writePosition += buffered.toLong()
                                buffered = 0
                            }
                        }
                    }
                } else {
                    VideoFileDownloader.notifyError(downloader, 30003, "input_stream is empty")
                }
            }
        } catch (e: Throwable) {
            VideoFileDownloader.notifyError(downloader, 30001, e.message)
        } finally {
            try {
                stream?.close()
                body?.close()
                response.close()
                // Completion is reported only when the response succeeded and the cache file has
                // reached exactly totalLength.
                if (downloader.responseSuccessful && downloader.cacheFile.length() == downloader.totalLength) {
                    VideoFileDownloader.notifyComplete(downloader)
                }
            } catch (e: Throwable) {
            }
        }
    }

    override fun emc(call: ypw_2?, e: IOException) {
        VideoFileDownloader.notifyError(target as VideoFileDownloader, 30000, e.message)
    }

    override fun onAdLoaded() {
        val args = target as AdLoadContext
        (args.registry as AdRegistry).loadedAds.put((args.slot as AdSlot).key, args.loadedAd as LoadedAd)
    }

    override fun then(task: Task<Any?>): Any? {
        val request = target as RecaptchaTokenRequest
        // A failed token task does not fail the chain: the error is logged and the request
        // continues with the fixed token "NO_RECAPTCHA". checkNotNull throws if the failed task
        // carries no exception.
        if (!task.isSuccessful) {
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - "
                        + Preconditions.checkNotNull(task.exception).message
                        + "\n\n Failing open with a fake token."
            )
            return request.withToken("NO_RECAPTCHA")
        }
        return request.withToken(task.result as String)
    }
}
