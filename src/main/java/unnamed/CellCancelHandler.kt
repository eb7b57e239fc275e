package unnamed

/** Marks the cell at [index] of [segment] as disposed, if the cell still holds this handler. */
internal class CellCancelHandler(
    private val segment: Segment,
    private val index: Long,
    private val waiter: Any?,
    private val cont: CancellableWaiter,
) : CancelHandler {
    override fun dispose() {
        // The identity check and the DISPOSED write happen together under the segment's lock.
        synchronized(segment) {
            if (index < segment.segmentSize()) {
                val cells = segment.cells!!
                // Another value may already have replaced this handler in the cell, and then
                // nothing is disposed.
                if (CellArrays.getCell(cells, index) !== this) return
                CellArrays.setCell(cells, index, CellArrays.DISPOSED)
                segment.cleanup()
            }
        }
    }
}
