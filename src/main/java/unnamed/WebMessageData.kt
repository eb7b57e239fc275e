package unnamed

/** A web message's payload: a string or an array buffer, with the message ports it transfers. */
class WebMessageData private constructor(@JvmField val data: String?, @JvmField val arrayBuffer: ByteArray?, @JvmField val ports: Array<WebMessagePortImpl?>?) {
    constructor(data: String, ports: Array<WebMessagePortImpl?>?) : this(data, null, ports)

    constructor(arrayBuffer: ByteArray, ports: Array<WebMessagePortImpl?>?) : this(null, arrayBuffer, ports)
}
