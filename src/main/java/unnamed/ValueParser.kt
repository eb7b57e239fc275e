/*
 * Gathers many small callback implementations in one class: the kind field, set at construction,
 * is read only by parse(), which reads a color or a percent-based point from a JSON reader. The
 * other overrides each serve one callback, such as logging install results, copying bytes,
 * converting a response body, building a dispatcher or doing nothing. The companion holds shared
 * parser instances and helpers for file locking, class-file path checks, URI encoding and opening
 * HTTP connections.
 */
package unnamed

import android.graphics.Color
import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.channels.FileLock
import java.util.concurrent.Executor
import com.airbnb.lottie.value.ScaleXY
import okhttp3.ResponseBody

class ValueParser(
    val kind: Int,
) : ResponseConverter<ResponseBody, Any>,
    JsonValueParser,
    ComponentFactory2,
    OnFailureListener,
    TimeMapper,
    ByteRangeFactory,
    DiagnosticLogger,
    Flow2,
    ValueConsumer,
    AdEventListener,
    InstallResultCallback,
    ConnectionResultListener {
    /**
     * Returns a new array of temp bytes copied from outgoingNonceHash from index i;
     * System.arraycopy throws if i or temp is negative or i + temp passes the source length.
     */
    override fun copyRange(
        i: Int,
        temp: Int,
        outgoingNonceHash: ByteArray,
    ): ByteArray {
        val bArr = ByteArray(temp)
        System.arraycopy(outgoingNonceHash, i, bArr, 0, temp)
        return bArr
    }

    /**
     * The argument must be a Throwable, or the cast throws; it is wrapped before being reported.
     */
    override fun accept(`object`: Any?) {
        ByteUtils.onError(UnhandledErrorException(`object` as Throwable))
    }

    override fun mapTimeUs(inputTimeUs: Long): Long = inputTimeUs

    override suspend fun collect(collector: FlowCollector2) {
        collector.emit(LoginProvider.START)
    }

    /**
     * The finally block closes the body whether parsing returns or throws.
     */
    override fun convert(value: Any): Any {
        val string = value as ResponseBody
        try {
            val result = ResponseParsers.parse(string)
            return result
        } finally {
            string.close()
        }
    }

    /**
     * Looks up the Executor registered under BlockingQualifier and wraps it as a dispatcher; the
     * container must be a RestrictedContainer.
     */
    override fun create(q: ComponentContainer2): Any {
        val key = QualifiedKey(BlockingQualifier::class.java, Executor::class.java)
        val executor = (q as RestrictedContainer).get(key)
        return DispatcherUtils.fromExecutor(executor as Executor)
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onAdFailed(adError: String) {}

    override fun onAdImpression() {}

    override fun onAdLoaded() {}

    override fun parse(w: JsonReader2, f: Float): Any =
        when (this.kind) {
            2 -> { // color, components given either as 0..1 or 0..255
                // When the value opens an array the components are read inside it; otherwise they
                // are read from the current position.
                val z2: Boolean = w.peek() == 1
                if (z2) {
                    w.beginArray()
                }
                var u = w.nextDouble()
                var u2 = w.nextDouble()
                var u3 = w.nextDouble()
                // Alpha is optional and defaults to 1.0, which becomes 255 after scaling.
                var u4 = if (w.peek() == 7) w.nextDouble() else 1.0
                if (z2) {
                    w.endArray()
                }
                // Components all at most 1.0 are taken as fractions: [1, 0.5, 0] gives alpha 255,
                // red 255, green 127 (127.5 truncated), blue 0. If any RGB value exceeds 1.0 all
                // are kept as 0..255; so a 0..255 color whose channels are all 0 or 1 is read as
                // fractions.
                if (u <= 1.0 && u2 <= 1.0 && u3 <= 1.0) {
                    u *= 255.0
                    u2 *= 255.0
                    u3 *= 255.0
                    if (u4 <= 1.0) {
                        u4 *= 255.0
                    }
                }
                Color.argb(u4.toInt(), u.toInt(), u2.toInt(), u3.toInt())
            }
            else -> { // point given in percent, scaled by f
                val z = w.peek() == 1
                if (z) {
                    w.beginArray()
                }
                val v = w.nextDouble().toFloat()
                val v2 = w.nextDouble().toFloat()
                // Values after the first two are skipped so that endArray finds the array's close.
                while (w.hasNext()) {
                    w.skipValue()
                }
                if (z) {
                    w.endArray()
                }
                // Example: [50, 25] with f = 2 gives ScaleXY(1.0, 0.5).
                ScaleXY((v / 100.0f) * f, (v2 / 100.0f) * f)
            }
        }

    override fun onResultReceived(status: Int, format: Any?) {
        // Codes not listed, including 9, log an empty message.
        val msg: String = when (status) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Only these three results log as errors, with format as the throwable; all others log at
        // debug level.
        if (status == 7 ||
            status == 8 ||
            status == 6
        ) {
            Log.e("ProfileInstaller", msg, format as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
    }

    override fun onFailure(e: Exception) {
        MobileVisionLog.logger.e("MobileVisionBase", "Error preloading model resource", e)
    }

    override fun onConnectionResult(message: String, z: Boolean) {
        val content = "onConnectionResult: isSuccess: $z, message: $message"
    }

    companion object {
        /**
         * Only kind 2 reads colors in parse(); every other kind, whatever the instance's name,
         * reads a scaled point.
         */
        var cachedValue: SignedJwt? = null
        val floatParser: ValueParser = ValueParser(1)
        val pointParser: ValueParser = ValueParser(4)
        val scaleParser: ValueParser = ValueParser(5)
        val colorParser: ValueParser = ValueParser(2)
        val vectorParser: ValueParser = ValueParser(3)
        val shapeParser: ValueParser = ValueParser(8)
        val gradientParser: ValueParser = ValueParser(7)
        val keyframeParser: ValueParser = ValueParser(9)

        @Volatile
        var instance: ValueParser? = null

        @Throws(IOException::class)
        suspend fun acquireFileLock(outputStream: FileOutputStream): FileLock {
            var retryDelay = 10L
            val maxWaitTime = 60000L
            // Retry with doubling delay while the lock reports a deadlock
            while (retryDelay <= maxWaitTime) {
                try {
                    return outputStream
                        .channel
                        .lock(0L, Long.MAX_VALUE, false)
                } catch (ioe: IOException) {
                    val message = ioe.message
                    if (message != null && message.contains("Resource deadlock would occur")) {
                        BundleUtils.delay(retryDelay)
                        retryDelay = retryDelay * 2
                    } else {
                        throw ioe
                    }
                }
            }
            // After the last wait one more attempt runs outside the try, so any IOException, a
            // deadlock included, reaches the caller.
            return outputStream
                .channel
                .lock(0L, Long.MAX_VALUE, false)
        }

        /**
         * The name is the text after the last slash, or failing that the last backslash; a
         * two-byte path with a volume letter gives an empty name. The suffix check ignores case,
         * so Foo.CLASS counts as a class file.
         */
        fun isNotClassFile(path: Path2): Boolean {
            val segment: Path2 = ClassPathRoot.root
            val a: ByteString2 = path.bytes
            var ch = ByteString2.lastIndexOf(a, PathSeparators.slash)
            if (ch == -1) {
                ch = ByteString2.lastIndexOf(path.bytes, PathSeparators.backslash)
            }
            val m = if (ch != -1) {
                ByteString2.substring(a, ch + 1, 0, 2)
            } else if (path.volumeLetter() != null && a.size() == 2) {
                ByteString2.EMPTY
            } else {
                a
            }
            return !m.utf8().endsWith(".class", true)
        }

        /**
         * With no extra allowed characters, every character but letters, digits and _-!.~'()* is
         * percent-escaped.
         */
        fun encodePathSegment(userInfo: String): String = Uri.encode(userInfo, null as String?)

        @Throws(
            IOException::class,
        )
        /**
         * Connects at once, so URL and network errors surface here as IOException; the connection
         * is returned wrapped, neither read nor closed.
         */
        fun openHttpConnection(urlString: String): SqlDatabase {
            val urlObj: URL = URL(urlString)
            val httpConn: HttpURLConnection = urlObj.openConnection() as HttpURLConnection
            httpConn.setRequestMethod("GET")
            httpConn.connect()
            return SqlDatabase(httpConn, 3)
        }
    }
}
