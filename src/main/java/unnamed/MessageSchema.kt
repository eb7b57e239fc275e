package unnamed

/** Writes a message's fields through a field writer. */
fun interface MessageSchema {
    fun writeTo(message: ProtoMessage, writer: MultiRoleHolder?)
}
