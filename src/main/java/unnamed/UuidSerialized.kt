package unnamed

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * A standard serialized UUID.
 */
internal class UuidSerialized : Externalizable {
    @JvmField
    var mostSigBits: Long = 0

    @JvmField
    var leastSigBits: Long = 0

    /**
     * Returns the resolved deserialized UUID.
     *
     * @return the replacement object to be used as the result of deserialization.
     */
    private fun readResolve(): Any = if (mostSigBits == 0L && leastSigBits == 0L) Uuid.NIL else Uuid(mostSigBits, leastSigBits)

    /**
     * Read the serialized UUID and initialize the instance.
     */
    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        // Fields must be read in the order writeExternal writes them: most significant half first.
        mostSigBits = input.readLong()
        leastSigBits = input.readLong()
    }

    /**
     * Write the UUID instance to the stream.
     *
     * @param output the output for stream.
     */
    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSigBits)
        output.writeLong(leastSigBits)
    }

    companion object {
        /**
         * A fixed serialVersionUID keeps earlier streams readable after changes to the class.
         */
        private const val serialVersionUID = 0L
    }
}
