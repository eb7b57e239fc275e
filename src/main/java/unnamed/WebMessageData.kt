package unnamed

/** A web message's payload: a string or an array buffer. */
class WebMessageData private constructor(@JvmField val data: String?, @JvmField val arrayBuffer: ByteArray?) {
    constructor(data: String) : this(data, null)

    constructor(arrayBuffer: ByteArray) : this(null, arrayBuffer)
}
