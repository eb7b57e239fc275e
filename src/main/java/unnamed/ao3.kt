/*
 * A serializable subclass of bo3 that forwards d, a, e and g to the shared bo3.b. It blocks direct
 * deserialization and writes zn3.a in its place, so a stream only ever holds that replacement
 * object.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

import kotlin.jvm.internal.DefaultConstructorMarker

public class ao3(marker: DefaultConstructorMarker?) : bo3(0), Serializable {
    @Throws(InvalidObjectException::class)
    private fun readObject(objectInputStream: ObjectInputStream) {
        // Any attempt to read this class straight from a stream fails. Only the replacement
        // written by writeReplace can be read back.
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    private fun writeReplace(): Any {
        return zn3.a
    }

    override fun d(): Int = bo3.b.d()

    override fun a(until: Int): Int = bo3.b.a(until)

    override fun e(from: Int, until: Int): Int = bo3.b.e(from, until)

    override fun g(): Long = bo3.b.g()

    override fun h(from: Long, until: Long): Long = throw NullPointerException()
}
