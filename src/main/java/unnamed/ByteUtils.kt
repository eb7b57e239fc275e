package unnamed

import android.util.Log

/** Byte and hex helpers, error reporting for errors nobody handled, and message formatting. */
object ByteUtils {
    private val HEX_DIGITS = "0123456789abcdef".toByteArray()

    /**
     * Writes bytes startByte until endByte of value (byte 0 is the most significant) as two
     * lowercase hex digits each, from dest[destOffset] on.
     */
    @JvmStatic
    fun putHexDigits(value: Long, dest: ByteArray, destOffset: Int, startByte: Int, endByte: Int) {
        var out = destOffset
        for (i in startByte until endByte) {
            val b = (value shr ((7 - i) * 8)).toInt() and 0xFF
            dest[out++] = HEX_DIGITS[b shr 4]
            dest[out++] = HEX_DIGITS[b and 0x0F]
        }
    }

    /** The Int with its four bytes in reverse order. */
    @JvmStatic
    fun reverseBytes(value: Int): Int = Integer.reverseBytes(value)

    /** Reports an error that no subscriber handled, then hands it to the thread's handler. */
    @JvmStatic
    fun onError(error: Throwable) {
        Log.e("ByteUtils", "Unhandled error", error)
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
    }

    /** Fills each %s of template with the next argument; arguments left over go in brackets. */
    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        val builder = StringBuilder(template.length + 16 * args.size)
        var start = 0
        var i = 0
        while (i < args.size) {
            val at = template.indexOf("%s", start)
            if (at == -1) break
            builder.append(template, start, at).append(args[i++])
            start = at + 2
        }
        builder.append(template, start, template.length)
        if (i < args.size) {
            builder.append(" [").append(args.drop(i).joinToString(", ")).append(']')
        }
        return builder.toString()
    }
}
