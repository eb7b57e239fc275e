/*
 * Exposes a whole input stream as one sample on a single track. init creates the track with the
 * normalized mime type and an empty seek map, and moves state from 0 to 1. read then appends up to
 * 1024 bytes per call. At end of input it emits one sample covering every byte counted and moves
 * to state 2, after which read returns -1. sniff accepts input whose header int equals magicValue.
 */
package unnamed;

public final class SingleTrackExtractor implements Extractor {
    public int bytesRead;
    public int state;
    public ExtractorOutput output;
    public TrackOutput trackOutput;
    public final String mimeType;
    public final int headerSize;
    public final int magicValue;

    public SingleTrackExtractor(int magicValue, int headerSize, String mimeType) {
        this.magicValue = magicValue;
        this.headerSize = headerSize;
        this.mimeType = mimeType;
    }

    @Override
    public final int read(ExtractorInput input, LongHolder positionHolder) {
        int state = this.state;
        if (state != 1) {
            if (state != 2) {
                // State 0 means init has not run yet.
                throw new IllegalStateException();
            }
            return -1;
        }
        TrackOutput trackOutput = this.trackOutput;
        trackOutput.getClass();
        int bytesRead = trackOutput.appendData(input, 1024, true);
        if (bytesRead == -1) {
            this.state = 2;
            // For example, 2500 bytes arriving as 1024, 1024 and 452 produce one sample of 2500
            // bytes at time zero.
            this.trackOutput.sampleMetadata(0L, 1, this.bytesRead, 0, null);
            this.bytesRead = 0;
            return 0;
        }
        this.bytesRead += bytesRead;
        return 0;
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        int headerSize = this.headerSize;
        int magicValue = this.magicValue;
        Assertions.checkArgument(magicValue != -1 && headerSize != -1);
        ParsableByteArray header = new ParsableByteArray(headerSize);
        byte[] headerData = header.data;
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;
        defaultExtractorInput.peekFully(headerData, 0, headerSize, false);
        return header.readInt() == magicValue;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.output = output;
        TrackOutput trackOutput = output.track(1024, 4);
        this.trackOutput = trackOutput;
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = MimeTypes.normalizeMimeType(this.mimeType);
        trackOutput.format(new Format(builder));
        this.output.endTracks();
        this.output.setSeekMap(new EmptySeekMap());
        this.state = 1;
    }

    @Override
    public final void release() {}

    @Override
    public final void seek(long position, long timeUs) {
        // Seeking to 0, or any seek while still reading, restarts the byte count. After end of
        // input, a nonzero seek leaves state at 2.
        if (position == 0 || state == 1) {
            state = 1;
            bytesRead = 0;
        }
    }
}
