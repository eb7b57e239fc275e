/*
 * Stateless helpers, each exposed as a static JVM method, for building strings with StringBuilder,
 * formatting, mapping numeric codes to names, small integer arithmetic, filling maps and lists and
 * releasing resources. Some are thin pass-throughs into ad SDK loggers and helpers. Builders
 * passed in are appended to in place, and their full contents are returned or forwarded, so any
 * earlier text in a builder is kept. The methods share no state and need no call order.
 */
package unnamed

import android.content.res.TypedArray
import android.graphics.Color
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Pair

import com.applovin.impl.sdk.utils.JsonUtils
import com.bytedance.sdk.openadsdk.sba.ypw.emc
import com.ironsource.mediationsdk.logger.IronLog

import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Intrinsics

import org.json.JSONArray
import org.json.JSONObject

object CommonUtils {

    /**
     * The builder keeps everything appended so far, and its whole text, not only the error
     * message, goes with tag to q0.a.
     */
    @JvmStatic
    fun appendErrorAndLog(tag: String?, builder: StringBuilder, e: Throwable) {
        builder.append(e.message)
        com.mbridge.msdk.foundation.tools.q0.a(tag, builder.toString())
    }

    @JvmStatic
    fun appendAndLog(builder: StringBuilder, text: String?, logger: com.applovin.impl.sdk.o, tag: String?) {
        builder.append(text)
        logger.a(tag, builder.toString())
    }

    /**
     * Int arithmetic wraps on overflow; for example (10, 5, 3, 2) gives 10 + 5 - 3 - 2 = 10.
     */
    @JvmStatic
    fun calculateDelta(a: Int, b: Int, c: Int, d: Int): Int {
        return a + b - c - d
    }

    /**
     * Codes run from 1, so 1 is OK and 17 is UNAUTHENTICATED; any other value, including 0, throws
     * NullPointerException.
     */
    @JvmStatic
    fun grpcStatusName(code: Int): String {
        return when (code) {
            1 -> "OK"
            2 -> "CANCELLED"
            3 -> "UNKNOWN"
            4 -> "INVALID_ARGUMENT"
            5 -> "DEADLINE_EXCEEDED"
            6 -> "NOT_FOUND"
            7 -> "ALREADY_EXISTS"
            8 -> "PERMISSION_DENIED"
            9 -> "RESOURCE_EXHAUSTED"
            10 -> "FAILED_PRECONDITION"
            11 -> "ABORTED"
            12 -> "OUT_OF_RANGE"
            13 -> "UNIMPLEMENTED"
            14 -> "INTERNAL"
            15 -> "UNAVAILABLE"
            16 -> "DATA_LOSS"
            17 -> "UNAUTHENTICATED"
            else -> throw NullPointerException()
        }
    }

    /**
     * Unknown states give the four-letter string "null", not a null reference.
     */
    @JvmStatic
    fun workStateName(state: Int): String {
        return when (state) {
            1 -> "ENQUEUED"
            2 -> "RUNNING"
            3 -> "SUCCEEDED"
            4 -> "FAILED"
            5 -> "BLOCKED"
            6 -> "CANCELLED"
            else -> "null"
        }
    }

    /** Whether the work state (numbered as in [workStateName]) is SUCCEEDED, FAILED or CANCELLED. */
    @JvmStatic
    fun isFinishedState(state: Int): Boolean {
        return state == 3 || state == 4 || state == 6
    }

    /**
     * Whatever byValue returns for the key from PrefsUtils.intKey is cast to a nullable
     * ResponseCodeEnum, so a null lookup result is returned as null.
     */
    @JvmStatic
    fun responseCodeOf(code: Int): ResponseCodeEnum? {
        return ResponseCodeEnum.byValue.get(PrefsUtils.intKey(code)) as ResponseCodeEnum?
    }

    /**
     * Integer division truncates toward zero: (3, 4, 2, 5) gives (12 + 2) / 5 = 2, and a d of 0
     * throws ArithmeticException.
     */
    @JvmStatic
    fun multiplyAddDivide(a: Int, b: Int, c: Int, d: Int): Int {
        return (a * b + c) / d
    }

    @JvmStatic
    fun createWithValue(value: String?): emc {
        val result = emc()
        result.ypw(value)
        return result
    }

    @JvmStatic
    fun mbridgeImageLoader(): com.mbridge.msdk.foundation.same.image.b {
        return com.mbridge.msdk.foundation.same.image.b.a(com.mbridge.msdk.foundation.controller.c.n().d())
    }

    /**
     * Appends text, then value, to whatever the builder already holds and returns it all: builder
     * "id=", text "x" and value 5 give "id=x5".
     */
    @JvmStatic
    fun appendIntAndBuild(value: Int, text: String?, builder: StringBuilder): String {
        builder.append(text)
        builder.append(value)
        return builder.toString()
    }

    /**
     * A null message is appended as "null", as StringBuilder does for null strings.
     */
    @JvmStatic
    fun appendErrorMessage(e: Exception, builder: StringBuilder): String {
        builder.append(e.message)
        return builder.toString()
    }

    /**
     * Uses the runtime class of the boxed number: classNameWithSuffix("!", 5) gives
     * "java.lang.Integer!".
     */
    @JvmStatic
    fun classNameWithSuffix(suffix: String, number: Number): String {
        return number.javaClass.name + suffix
    }

    /**
     * Throws NullPointerException naming expression when value is null; value is only checked, and
     * the result is prefix followed by the string form of item.
     */
    @JvmStatic
    fun checkedAppendInmobiValue(value: String?, expression: String, prefix: String, item: com.inmobi.media.a2?): String {
        Intrinsics.checkNotNullExpressionValue(value, expression)
        return StringBuilder(prefix).append(item).toString()
    }

    /**
     * Same check and result as checkedAppendInmobiValue, for a ci item.
     */
    @JvmStatic
    fun checkedAppendInmobiItem(value: String?, expression: String, prefix: String, item: com.inmobi.media.ci?): String {
        Intrinsics.checkNotNullExpressionValue(value, expression)
        return StringBuilder(prefix).append(item).toString()
    }

    /**
     * Null parts become "null" through Kotlin's nullable String plus: ("a", null, "b", null) gives
     * "anullbnull".
     */
    @JvmStatic
    fun concatFour(a: String?, b: String?, c: String?, d: String?): String {
        return a + b + c + d
    }

    /**
     * text is interned before it is appended, and the returned string is the builder's whole
     * content.
     */
    @JvmStatic
    fun appendInternedAndBuild(builder: StringBuilder, text: String, suffix: String?): String {
        builder.append(text.intern())
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Arrays.copyOf trims args or pads them with nulls to length before formatting: args [1, 2, 3]
     * with length 2 and "%d-%d" give "1-2"; a null locale means no localization.
     */
    @JvmStatic
    fun formatChecked(args: Array<Any?>, length: Int, locale: Locale?, format: String, expression: String): String {
        val result = String.format(locale, format, *Arrays.copyOf(args, length))
        Intrinsics.checkNotNullExpressionValue(result, expression)
        return result
    }

    /**
     * Returns the builder rather than a string so callers can keep appending.
     */
    @JvmStatic
    fun builderWithInt(value: Int, first: String, second: String?, third: String?, fourth: String?): StringBuilder {
        return StringBuilder(first).append(value).append(second).append(third).append(fourth)
    }

    @JvmStatic
    fun builderOfFive(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
    }

    @JvmStatic
    fun reportErrorAndStartBuilder(
        e: Throwable,
        component: com.mbridge.msdk.video.bt.component.a,
        target: Any?,
        prefix: String
    ): StringBuilder {
        component.a(target, e.message)
        return StringBuilder(prefix)
    }

    @JvmStatic
    fun getJsonArrayOrEmpty(json: JSONObject?, key: String?): JSONArray? {
        return JsonUtils.getJSONArray(json, key, JSONArray())
    }

    /**
     * Stores an opaque packed colour: (255, 0, 0) is stored as 0xFFFF0000, which as an Int is
     * -65536.
     */
    @JvmStatic
    fun putRgb(red: Int, green: Int, blue: Int, map: HashMap<String, Int>, key: String) {
        map.put(key, Color.rgb(red, green, blue))
    }

    /**
     * Only zero throws; a null message gives the exception text "null".
     */
    @JvmStatic
    fun throwIfZero(value: Int, message: String?) {
        if (value == 0) {
            throw NullPointerException(message.toString())
        }
    }

    /**
     * Keys are written in order, so when firstKey equals secondKey the second value wins.
     */
    @JvmStatic
    fun putTwoInts(first: Int, map: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
        map.put(firstKey, first)
        map.put(secondKey, second)
    }

    /**
     * A null argument matches none of the type checks and ends in IllegalArgumentException.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun closeResource(closeable: AutoCloseable?) {
        if (closeable is AutoCloseable) {
            closeable.close()
            return
        }
        if (closeable is ExecutorService) {
            if (closeable !== ForkJoinPool.commonPool()) {
                var terminated = closeable.isTerminated
                if (!terminated) {
                    closeable.shutdown()
                    var interrupted = false
                    while (!terminated) {
                        try {
                            terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                closeable.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            return
        }
        if (closeable is TypedArray) {
            closeable.recycle()
            return
        }
        if (closeable is MediaMetadataRetriever) {
            closeable.release()
            return
        }
        if (closeable !is MediaDrm) {
            throw IllegalArgumentException()
        }
        closeable.release()
    }

    @JvmStatic
    fun logConcat(first: String, second: String?, logger: com.applovin.impl.sdk.o, tag: String?) {
        logger.a(tag, StringBuilder(first).append(second).toString())
    }

    @JvmStatic
    fun verboseConcat(first: String, second: String?, log: IronLog) {
        log.verbose(StringBuilder(first).append(second).toString())
    }

    @JvmStatic
    fun mbridgeLogConcat(first: String, second: String?, tag: String?) {
        com.mbridge.msdk.foundation.tools.q0.a(tag, StringBuilder(first).append(second).toString())
    }

    @JvmStatic
    fun addPair(first: String?, second: String?, list: ArrayList<Pair<String?, String?>>) {
        list.add(Pair(first, second))
    }

    /**
     * Encodes text with the named charset and reads the bytes back as big-endian two-byte chars:
     * "AB" in UTF-16BE is 00 41 00 42, giving 'A' and 'B'. A trailing odd byte is dropped. An
     * unknown charset throws UnsupportedEncodingException, and a length beyond the decoded chars
     * throws BufferUnderflowException.
     */
    @JvmStatic
    fun copyChars(text: String, charsetName: String, dest: CharArray, offset: Int, length: Int) {
        ByteBuffer.wrap((text as java.lang.String).getBytes(charsetName)).asCharBuffer().get(dest, offset, length)
    }
}
