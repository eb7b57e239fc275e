package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonWriter
import java.io.Writer

/**
 * Writes one value as JSON text to [out] (through Gson). A non-empty [indent] pretty-prints;
 * [lineSeparator] replaces the line breaks then. Null map values are written only with
 * [serializeNulls].
 */
class JsonTextWriter(
    @JvmField val out: Writer,
    @JvmField val features: Long,
    private val indent: String?,
    private val lineSeparator: String?,
    private val serializeNulls: Boolean
) {
    private val gson: Gson = GsonBuilder().apply { if (serializeNulls) serializeNulls() }.create()

    fun writeValue(value: Any?) {
        val text = gson.toJson(value)
        if (indent.isNullOrEmpty()) {
            out.write(text)
            return
        }
        val buffer = java.io.StringWriter()
        val writer = JsonWriter(buffer)
        writer.setIndent(indent)
        writer.serializeNulls = serializeNulls
        gson.toJson(com.google.gson.JsonParser.parseString(text), writer)
        writer.flush()
        out.write(if (lineSeparator == null) buffer.toString() else buffer.toString().replace("\n", lineSeparator))
    }

    fun finish() {
        out.flush()
    }
}
