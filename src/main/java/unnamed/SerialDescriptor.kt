package unnamed

/** kotlinx.serialization's descriptor of a serialized type's structure. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
