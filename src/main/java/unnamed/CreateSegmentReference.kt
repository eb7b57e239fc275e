/*
 * Function-reference object for createSegment that acts as a factory for channel segments. Given
 * an id and the previous segment, it builds a new segment on the same channel.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class CreateSegmentReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * The new segment takes its channel from prev, which must have one.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val id = (p1 as Number).toLong()
        val prev = p2 as ChannelSegment<Any?>
        return ChannelSegment<Any?>(id, prev, prev.channel!!, 0)
    }

    companion object {
        @JvmField
        val instance = CreateSegmentReference(
            2, BufferedChannelSupport::class.java,
            "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)" +
                    "Lkotlinx/coroutines/channels/ChannelSegment;", 1
        )
    }
}
