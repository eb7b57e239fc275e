package unnamed

/** A protobuf message. */
typealias ProtoMessage = com.google.protobuf.MessageLite
