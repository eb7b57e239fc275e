/*
 * Serializes a map through Externalizable as a zero flag byte, an entry count, and then each key
 * and value object in turn. readExternal checks the flag and the count and rebuilds the map.
 * readResolve then swaps the proxy for that map after deserialization.
 */
package unnamed

import java.io.Externalizable
import java.io.IOException
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

public class MapSerializationProxy(public var map: Map<Any,Any?>) : Externalizable {
    public constructor() : this(emptyMap())

    public companion object {
        private const val serialVersionUID = 0L
    }

    private fun readResolve(): Any = map

    @Throws(ClassNotFoundException::class, IOException::class)
    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()

        if (flags.toInt() != 0) throw InvalidObjectException("Unsupported flags value: ${flags.toInt()}")

        val size = input.readInt()

        if (size < 0) throw InvalidObjectException("Illegal size value: ${size}.")

        map = buildMap(size) {
            // Reads keys and values in the order writeExternal wrote them; a size of 0 gives an
            // empty map.
            for (i in 0..size -1) put(input.readObject(),input.readObject())
        }
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0)
        output.writeInt(map.size)

        val s = map.entries

        for (element in s){
            output.writeObject(element.key)
            output.writeObject(element.value)
        }
    }


}
