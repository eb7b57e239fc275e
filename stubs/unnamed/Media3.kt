// Stand-in for media3 pieces (library not served), under the names the project's
// CallbackDispatcher uses: a track Format (TrackFormat), a codec's info (CodecInfo), the
// alternative MIME type lookup (MediaCodecUtil.getAlternativeCodecMimeType), Util.constrainValue
// (MathUtil) and a sample-counted stream's timing (SampleTiming, as WavSeekMap's format).
// Also TrackOutput, where NalUnitReader writes sample metadata; a format as TrackCandidate spells
// it (ji) and its support check (TrackUtil); a builder value (LongHolder) and bundle keys
// (BundleUtil), as TimeStamp uses them.
package unnamed

open class TrackFormat(@JvmField val mimeType: String?, @JvmField val codecs: String? = null)

class CodecInfo(@JvmField val mimeType: String, private val supportedTypes: Set<String> = emptySet()) {
    /** Whether this codec decodes [format]; only its MIME type is checked here. */
    fun isFormatSupported(format: TrackFormat, strict: Boolean): Boolean =
        format.mimeType != null && (format.mimeType == mimeType || format.mimeType in supportedTypes)
}

object MimeTypeResolver {
    /** Dolby Vision streams can be decoded as HEVC or AVC; other types have no alternative. */
    @JvmStatic
    fun alternativeMimeType(format: TrackFormat): String? {
        if (format.mimeType != "video/dolby-vision") return null
        val codecs = format.codecs ?: return null
        return when {
            codecs.startsWith("dvhe") || codecs.startsWith("dvh1") -> "video/hevc"
            codecs.startsWith("dvav") || codecs.startsWith("dva1") -> "video/avc"
            else -> null
        }
    }
}

object MathUtil {
    @JvmStatic
    fun constrainValue(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}

class SampleTiming(@JvmField val sampleRate: Long, @JvmField val sampleCount: Long)

/** Where an extractor writes sample metadata (media3's TrackOutput); NalUnitReader calls it. */
interface TrackOutput {
    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)

    /** The track's format (SingleTrackExtractor, Mpeg2VideoReader). */
    fun format(format: Format)

    /** Appends up to [length] bytes of the current sample from [data]. */
    fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int)

    /** Appends up to [length] bytes read from [input]; -1 at its end when [allowEndOfInput]. */
    fun appendData(input: ExtractorInput, length: Int, allowEndOfInput: Boolean): Int
}

/** A track's format under the code's spelling (ji); TrackCandidate reads its selection flags (e). */
open class ji(@JvmField val e: Int = 0)

/** RendererCapabilities' format-support check, under the name TrackCandidate calls. */
object TrackUtil {
    /** Whether the support level is "handled" (4), or "exceeds capabilities" (3) when allowed. */
    @JvmStatic
    fun j(formatSupport: Int, allowExceedsCapabilities: Boolean): Boolean {
        val support = formatSupport and 7
        return support == 4 || (allowExceedsCapabilities && support == 3)
    }
}

/** A builder's one value (TimeStamp reads it). */
class LongHolder {
    @JvmField var value: Long = 0
}

/** media3's bundle keys: an int written in base 36 (Util.intToStringMaxRadix). */
object BundleUtil {
    @JvmStatic
    fun intToKey(i: Int): String = Integer.toString(i, Character.MAX_RADIX)

    /** A bundle field's key (Format, TrackSelectorParameters). */
    @JvmStatic
    fun keyForField(field: Int): String = intToKey(field)

    /** A language tag in its normal form: '_' as '-', "und" as no language. */
    @JvmStatic
    fun normalizeLanguage(language: String?): String? =
        language?.replace('_', '-')?.takeUnless { it.isEmpty() || it == "und" }

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** The device's API level (ClientConfig reads it). */
    @JvmField
    val apiLevel: Int = android.os.Build.VERSION.SDK_INT

    /** A duration in milliseconds, as given (ClientConfig's backoff). */
    @JvmStatic
    fun convertDuration(millis: Long): Long = millis
}
