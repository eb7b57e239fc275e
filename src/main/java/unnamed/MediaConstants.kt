package unnamed

import java.util.UUID

/** Media constants. */
object MediaConstants {
    /** The nil UUID (all zero bits). */
    @JvmField
    val UUID_NIL = UUID(0L, 0L)
}
