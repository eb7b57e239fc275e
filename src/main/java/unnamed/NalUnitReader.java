/*
 * Tracks one NAL unit across data chunks and emits its sample metadata. consumeNalHeader finds the
 * header byte, which may arrive in a later chunk, and sets the keyframe flag from it. outputSample
 * writes metadata to the TrackOutput for unit type 182 when the SEI flag is set and a format
 * exists.
 */
package unnamed;

public final class NalUnitReader {

  public final TrackOutput output;

  public long startTimeUs;
  public int nalUnitType;
  public boolean hasOutputFormat;
  public long previousTimeUs;
  public boolean isKeyframe;

  public boolean waitingForNalHeader;
  public int remainingBytes;

  public NalUnitReader(TrackOutput output) {
    this.output = output;
  }

  public void consumeNalHeader(byte[] data, int offset, int limit) {
    if (waitingForNalHeader) {
      // Header position is offset + 1 - remainingBytes; for example, offset 10 with remainingBytes
      // 0 gives 11. If that is not below limit, limit - offset is added to remainingBytes and the
      // search continues with the next chunk.
      int headerIndex = offset + 1 - remainingBytes;
      if (headerIndex < limit) {
        // A key frame has both top bits of the header byte cleared.
        isKeyframe = (data[headerIndex] & 0xC0) >> 6 == 0;
        waitingForNalHeader = false;
      } else {
        remainingBytes = (limit - offset) + remainingBytes;
      }
    }
  }

  public void outputSample(long samplePositionBytes, int offset, boolean isNalUnitSei) {
    // Requires startTimeUs to differ from -Long.MAX_VALUE; otherwise checkState fails.
    Assertions.checkState(startTimeUs != -9223372036854775807L);

    if (nalUnitType == 182 && isNalUnitSei && hasOutputFormat) {
      // Size is the byte distance from the last recorded position; for example, 5000 minus 3800
      // gives 1200, narrowed to int.
      int size = (int) (samplePositionBytes - previousTimeUs);

      int flags = isKeyframe ? 1 : 0;

      long pts = startTimeUs;

      output.sampleMetadata(
          pts, flags,
          size,
          offset,
          null);
    }

    // Every unit type except 179 moves the recorded position, which sets the size of the next
    // sample.
    if (nalUnitType != 179) previousTimeUs = samplePositionBytes;
  }

}
