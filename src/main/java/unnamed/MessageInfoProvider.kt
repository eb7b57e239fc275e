package unnamed

/** Says whether it can describe a protobuf message class. */
interface MessageInfoProvider {
    fun isSupported(messageType: Class<*>): Boolean
}
