/*
 * Stores session data for DataStore as UTF-8 JSON, reading the whole stream into a string and
 * decoding it with a shared JSON instance.
 */
package unnamed

import java.io.InputStream
import java.io.OutputStream

import kotlin.text.Charsets
import androidx.datastore.core.CorruptionException as DataCorruptionException
import androidx.datastore.core.Serializer as DataSerializer

class SessionSerializer(
    val sessionGenerator: EntryFactory
) : DataSerializer<SessionData> {
    /**
     * A new value is built on each read, holding a fresh entry from the generator and null for
     * both other fields.
     */
    override val defaultValue: SessionData
        get() = SessionData(sessionGenerator.createEntry(null), null, null)

    override suspend fun readFrom(stream: InputStream): SessionData {
        try {
            return JsonCodec.instance.decodeFromString(
                SessionData.serializer(), stream.readBytes().decodeToString()
            )
        } catch (e: Exception) {
            // Every parse failure is rethrown as DataStore's corruption exception, with the
            // original as its cause.
            throw DataCorruptionException("Cannot parse session data", e)
        }
    }

    override suspend fun writeTo(t: SessionData, stream: OutputStream) {
        stream.write(
            JsonCodec.instance.encodeToString(SessionData.serializer(), t).toByteArray(Charsets.UTF_8)
        )
    }
}
