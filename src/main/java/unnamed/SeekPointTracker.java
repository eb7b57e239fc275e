/*
 * Tracks a pending seek target. startSeek picks the floor entry of a sorted position table.
 * resolveSeekPosition hands that target out once, encoded as -(position + 2), and then returns -1
 * until another seek starts.
 */
package unnamed;

public final class SeekPointTracker implements Seeker {
    public Object seekTable;
    public long durationUs;
    public long targetPosition;
    public Object extractorOutput;

    public SeekPointTracker() {}

    public SeekPointTracker(String inputFileName, byte[] key, long startFrame, long endFrame) {
        this.extractorOutput = inputFileName;
        this.seekTable = key;
        this.durationUs = startFrame;
        this.targetPosition = endFrame;
    }

    public SeekPointTracker(long durationUs, int startFrame) {
        Assertions.checkState(extractorOutput == null);
        this.durationUs = durationUs;
        this.targetPosition = durationUs + startFrame;
    }

    @Override
    public final long resolveSeekPosition(MediaInput input) {
        long position = targetPosition;
        if (position >= 0L) {
            targetPosition = -1L;
            // Example: a target of 1000 returns -1002, and because the target was cleared to -1
            // first, a second call returns -1.
            return -(position + 2L);
        } else {
            return -1L;
        }
    }

    @Override
    public final MediaSourceBase createSeekMap() {
        // Throws unless durationUs has been set to something other than -1.
        Assertions.checkState(durationUs != -1L);
        return new IndexSeekMap((StreamFormat) extractorOutput, durationUs, 1);
    }

    @Override
    public final void startSeek(long timeUs) {
        // seekTable must be a TaggedHolder whose first field is a long array sorted for the floor
        // search.
        long[] positions = (long[]) ((TaggedHolder) seekTable).first;
        int index = FlagConstants.binarySearchFloor(positions, timeUs, true);
        targetPosition = positions[index];
    }
}
