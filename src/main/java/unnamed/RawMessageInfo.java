/*
 * Describes a protobuf lite message from its default instance, an encoded info string and an
 * object table. It decodes a flags integer from the string's leading chars and answers syntax and
 * message-set queries from its bits.
 */
package unnamed;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public final class RawMessageInfo implements MessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // A first char below 55296 is the whole flags value. Otherwise it, and each following char
        // at or above 55296, adds its low 13 bits, and the first char below 55296 ends the run.
        char charAt = info.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Flags spanning several chars are packed 13 bits per char.
        int value = charAt & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            char charAt2 = info.charAt(index);
            if (charAt2 >= 55296) {
                value |= (charAt2 & 8191) << shift;
                shift += 13;
                index = next;
            } else {
                // The ending char's full value is shifted in above the bits collected so far; e.g.
                // chars 57345 then 2 give 1 | (2 << 13) = 16385.
                this.flags = value | (charAt2 << shift);
                return;
            }
        }
    }

    @Override
    public final boolean isMessageSet() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final MessageLite getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final ProtoSyntax getSyntax() {
        // Bit 1 is tested first, so it wins over bit 4; with neither bit set the syntax is PROTO3.
        if ((this.flags & 1) != 0) {
            return ProtoSyntax.PROTO2;
        }
        if ((this.flags & 4) == 4) {
            return ProtoSyntax.EDITIONS;
        }
        return ProtoSyntax.PROTO3;
    }
}
