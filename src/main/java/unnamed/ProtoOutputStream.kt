package unnamed

import com.google.protobuf.CodedOutputStream

/** Writes protobuf wire data to [output]; [writer] is the field writer bound to this stream. */
class ProtoOutputStream(@JvmField val output: CodedOutputStream) {
    @JvmField
    var writer: MultiRoleHolder? = null

    fun writeTag(fieldNumber: Int, wireType: Int) {
        output.writeTag(fieldNumber, wireType)
    }
}
