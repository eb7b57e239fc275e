/*
 * Holds top-level Android helpers for a chat screen: scaling and Base64-encoding images, copying
 * content or file URIs into temp or cache files, filling prompt templates with user messages, and
 * launching browser, store and share intents. The file-copy helpers get a display name through a
 * content-resolver query, pass it through baseFileName to drop any path part, then stream the
 * bytes into a new file. The FileUtils object at the end forwards to these extension functions so
 * callers can pass the Context or activity as a plain argument.
 */
package unnamed

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.activities.ChatActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Width is always 512 and height follows the aspect ratio; e.g. 1024x768 gives ratio 1.333 and
 * height (512 / 1.333).toInt() = 384. PNG is lossless, so the quality value 100 has no effect.
 * Base64.DEFAULT wraps the output with line breaks.
 */
fun encodeBitmapToBase64(bitmap: Bitmap): String {
    val targetWidth = 512
    val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
    val targetHeight = (targetWidth / ratio).toInt()
    val resizedBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
    val byteArrayOutputStream = ByteArrayOutputStream()
    resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    val byteArray = byteArrayOutputStream.toByteArray()
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

/**
 * Deletes the cache directory itself along with its contents. The Boolean result of
 * deleteRecursively is ignored, and exceptions are printed rather than rethrown.
 */
fun Context.clearCache() {
    try {
        val cacheDir = this.cacheDir
        if (cacheDir.isDirectory) {
            cacheDir.deleteRecursively()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Every "______" blank is replaced by a newline plus the message, e.g. "Fix: ______" with "hi"
 * becomes "Fix: \nhi". A template with no blank gets the message appended on a new line.
 */
internal fun insertMessage(template: String, message: String): String {
    return if (template.contains("______")) {
        template.replace("______", "\n$message")
    } else {
        "$template\n$message"
    }
}

/**
 * Only messages whose role is "user" are used. The template needs at least as many user messages
 * as blanks; if there are fewer, iterator.next() throws NoSuchElementException.
 */
internal fun fillUserMessages(template: String, messages: ArrayList<ResMessageNew.Message>): String {
    val userMessages = ArrayList<ResMessageNew.Message>()
    for (message in messages) {
        if (message.role == "user") userMessages.add(message)
    }

    // Each blank in the template takes the next user message in order
    val iterator = userMessages.iterator()
    val regex = "______".toRegex()
    var result = template.replace(regex) { iterator.next().content }
    // With no blank, the user contents are joined with spaces after the template and the result is
    // trimmed. E.g. "Hi" with "a" and "b" gives "Hi a b"; with no user messages it gives "Hi".
    if (!template.contains("______")) {
        result = "$template ${userMessages.joinToString(" ") { content -> content.content }}".trim()
    }
    return result
}

internal fun fetchUrl(urlString: String, callback: (Any?) -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
    }
}

/**
 * Copies the URI's bytes into a temp file that is then renamed to the original display name, so
 * the caller gets a file carrying the user's filename. The file is marked to be deleted when the
 * JVM exits.
 */
internal fun ChatActivity.copyUriToTempFile(uri: Uri): File {
    var inputStream: InputStream? = null
    return try {
        inputStream = contentResolver.openInputStream(uri)
        // A null name makes !! throw. The outer catch turns that into the empty-path File returned
        // at the end.
        val originalFilename = baseFileName(getFileNameFromUri(uri)!!)
        // The split is at the first dot, so "a.tar.gz" gives name "a" and extension ".tar.gz".
        // File.createTempFile rejects prefixes shorter than three characters, and that exception
        // also ends in the catch.
        val dotIndex = originalFilename.indexOf(".")
        val name = if (dotIndex != -1) {
            originalFilename.substring(0, dotIndex)
        } else {
            originalFilename
        }
        val ext = if (dotIndex != -1) {
            originalFilename.substring(dotIndex)
        } else {
            ""
        }
        val tempFile = File.createTempFile(name, ext)
        val file = renameFileTo(tempFile, originalFilename)
        file.deleteOnExit()
        val buffer = ByteArray(8 * 1024)

        // If the output stream cannot be opened, os stays null. The os!! call inside the loop then
        // throws, and the outer catch handles it.
        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        var bytesRead: Int
        if (inputStream != null) {
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                os!!.write(buffer, 0, bytesRead)
            }
            inputStream.close()
        }
        os?.close()
        file
    } catch (e: Exception) {
        // Every failure yields a File with an empty path instead of an exception, so callers must
        // check the result before using it.
        File("")
    }
}

/**
 * Builds 16 characters, each drawn by SecureRandom from the 62-character set of letters and
 * digits.
 */
internal fun generateRandomString(): String {
    val validChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    val random = SecureRandom()
    return (1..16).map { validChars[random.nextInt(validChars.size)] }.joinToString("")
}

/**
 * The cache name is the base name up to its first dot, then "_" and the current millis, then the
 * extension from that first dot. E.g. "report.v2.pdf" becomes "report_<millis>.v2.pdf". With no
 * usable name the result is "file_pdf_<millis>.pdf".
 */
@Throws(FileNotFoundException::class)
internal fun Context.copyDocumentToCache(documentUri: Uri): File {
    val contentResolver = this.contentResolver
    val inputStream = contentResolver?.openInputStream(documentUri)
    var fileName = getDisplayName(documentUri)?.let { baseFileName(it) }?.takeIf { it.isNotEmpty() }
    fileName = fileName ?: "file_pdf"

    val ext: String = if (fileName.contains(".")) {
        fileName.substring(fileName.indexOf("."))
    } else {
        ".pdf"
    }
    if (fileName.contains(".")) {
        fileName = fileName.substring(0, fileName.indexOf("."))
    }
    fileName += "_" + System.currentTimeMillis() + ext
    val cacheFile = File(cacheDir, fileName)
    inputStream.use { input ->
        FileOutputStream(cacheFile).use { output ->
            val buffer = ByteArray(4 * 1024)
            var read: Int = -1
            // read keeps the last byte count, and the loop stops when read() returns -1. Both use
            // blocks close their streams even if a write throws.
            while (input?.read(buffer).also { if (it != null) read = it } != -1) {
                output.write(buffer, 0, read)
            }
            output.flush()
        }
    }
    return cacheFile
}

/**
 * Keeps only the part after the last '/' and maps "." or ".." to an empty string. E.g.
 * "../x/y.pdf" gives "y.pdf".
 */
private fun baseFileName(name: String): String {
    val base = name.substringAfterLast('/')
    return if (base == "." || base == "..") "" else base
}

/**
 * The file scheme uses the last path segment. The content scheme uses the DISPLAY_NAME of the
 * first row, and getColumnIndexOrThrow throws if that column is absent. Other schemes, or a URI
 * with no scheme, return null.
 */
internal fun ChatActivity.getFileNameFromUri(uri: Uri): String? {
    var result: String? = null
    val scheme = uri.scheme ?: return null
    if (scheme == "file") {
        result = uri.lastPathSegment
    } else if (scheme == "content") {
        val cursor = contentResolver.query(uri, null, null, null, null)
        if (cursor != null) {
            if (cursor.count != 0) {
                val colIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                result = cursor.getString(colIndex)
            }
            cursor.close()
        }
    }
    return result
}

/**
 * Returns null when the query returns null, has no rows or lacks DISPLAY_NAME. cursor.use closes
 * the cursor on every path, including the early return.
 */
internal fun Context.getDisplayName(uri: Uri): String? {
    val cursor = contentResolver.query(uri, null, null, null, null) ?: return null
    cursor.use {
        if (it.moveToFirst()) {
            val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex != -1) return it.getString(columnIndex)
        }
        return null
    }
}

/**
 * POST_NOTIFICATIONS is a runtime permission, so this reflects the user's current grant.
 */
internal fun Context.hasNotificationPermission() =
    ActivityCompat.checkSelfPermission(
        this,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED


internal fun Context.openUrl(url: String?) {
    try {
        if (url != null && url.isNotEmpty()) {
            val launchURL = Intent(Intent.ACTION_VIEW)
            if (url.startsWith("http://") || url.startsWith("https://")) {
                launchURL.data = Uri.parse(url)
            } else {
                launchURL.data = Uri.parse("http://$url")
            }
            startActivity(launchURL)
        }
    } catch (_: Exception) {
    }
}

internal fun Context.openPlayStore() {
    val appID = packageName
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW, ("market://details?id=$appID").toUri()
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        // Falls back to the web store page when no app handles the market: scheme. This second
        // launch is not inside a try.
        startActivity(
            Intent(
                Intent.ACTION_VIEW, ("https://play.google.com/store/apps/details?id=$appID").toUri()
            )
        )
    }
}

/**
 * The target sits in the same directory and any existing file there is deleted first. Rename
 * failure is only not logged, so the returned File may not exist.
 */
internal fun renameFileTo(file: File, newFileName: String?): File {
    val newFile = File(file.parent, newFileName)
    if (newFile != file) {
        if (newFile.exists() && newFile.delete()) {
            Log.d("FileUtil", "Delete old $newFileName file")
        }
        if (file.renameTo(newFile)) {
            Log.d("FileUtil", "Rename file to $newFileName")
        }
    }
    return newFile
}


internal fun Context.shareApp() {
    val intent = Intent(Intent.ACTION_SEND)

    // The share text from RemoteAdConfig goes before a store link built from this app's package
    // name, and the result is sent as plain text through a chooser.
    val textShare: String = RemoteAdConfig.getShareText()
    val msg = String.format(
        "https://play.google.com/store/apps/details?id=%s",
        packageName
    )
    val shareTo = "$textShare\n$msg"
    intent.putExtra(Intent.EXTRA_TEXT, shareTo)

    intent.type = "text/plain"

    startActivity(
        Intent.createChooser(
            intent,
            getString(R.string.share_to)
        )
    )
}


internal fun Context.decodeBitmapFromUri(uri: Uri): Bitmap {
    try {
        val stream = contentResolver.openInputStream(uri) ?: return Bitmap.createBitmap(
            2048,
            2048,
            Bitmap.Config.ARGB_8888
        )
        stream.use {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // This first pass reads only the image bounds and consumes the stream, so a second
            // stream is opened for the real decode.
            BitmapFactory.decodeStream(stream, null, options)
            val reqSize = 1024
            var sampleSize = 1
            if (options.outWidth > reqSize) {
                val halfWidth = options.outWidth / 2
                // Power-of-two subsampling based on width only. E.g. width 4000 gives halfWidth
                // 2000; 2000/1 >= 1024 makes the size 2, then 2000/2 = 1000 stops the loop, so the
                // decoded width is 2000.
                while (halfWidth / sampleSize >= reqSize) {
                    sampleSize *= 2
                }
            }
            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
            val contentStream = contentResolver.openInputStream(uri) ?: return Bitmap.createBitmap(
                2048,
                2048,
                Bitmap.Config.ARGB_8888
            )
            // A failed decode returns a blank 64x64 bitmap. A missing stream or an exception
            // returns a blank 2048x2048 one.
            contentStream.use { return BitmapFactory.decodeStream(contentStream, null, options) ?: Bitmap.createBitmap(
                64,
                64,
                Bitmap.Config.ARGB_8888
            ) }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return Bitmap.createBitmap(2048, 2048, Bitmap.Config.ARGB_8888)
}

/** The helpers above as the screens and handlers call them: FileUtils.name(context, ...). */
object FileUtils {
    @JvmStatic fun openPlayStore(context: Context) = context.openPlayStore()
    @JvmStatic fun hasNotificationPermission(context: Context) = context.hasNotificationPermission()
    @JvmStatic fun clearCache(context: Context) = context.clearCache()
    @JvmStatic fun openUrl(context: Context, url: String?) = context.openUrl(url)
    @JvmStatic fun shareApp(context: Context) = context.shareApp()
    @JvmStatic fun insertMessage(template: String, message: String) = unnamed.insertMessage(template, message)
    @JvmStatic fun copyUriToTempFile(activity: ChatActivity, uri: Uri) = activity.copyUriToTempFile(uri)
    @JvmStatic fun uriToBitmap(context: Context, uri: Uri) = context.decodeBitmapFromUri(uri)
    @JvmStatic fun bitmapToBase64(bitmap: Bitmap): String? = encodeBitmapToBase64(bitmap)
    /**
     * Forwards to fetchUrl and casts whatever value that passes back to String? before handing it
     * to the callback.
     */
    @JvmStatic fun loadImageBase64(url: String, callback: (String?) -> Unit) = fetchUrl(url) { callback(it as String?) }
}
