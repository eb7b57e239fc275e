/*
 * Parses an MPEG-2 video elementary stream chunk by chunk. Each consume call first forwards the
 * whole chunk to the track output, then scans it for start codes. Until the format is written,
 * bytes from a 179 start code onward are gathered in sequenceBuffer, decoded into a Format and a
 * frame duration, and emitted once. Start codes 0 and 179 close the open sample and can open the
 * next, timed from pendingSeekUs or from the last time plus the frame duration. init must run
 * before consume, and flush(true) emits the last sample.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements StreamReader {
    /**
     * Indexed by the frame-rate code in the low nibble of header byte 7, minus 1. Code 4 gives
     * index 3, which is 30000/1001, about 29.97 frames per second.
     */
    public static final double[] FRAME_RATES;
    public final ParsableByteArray userDataBuffer;

    static {
        FRAME_RATES = new double[]{24000.0d / 1001, 24.0d, 25.0d, 30000.0d / 1001, 30.0d, 50.0d, 60000.0d / 1001, 60.0d};
    }

    public boolean formatWritten;
    public long frameDurationUs;
    public long frameStartPos;
    public long frameTimeUs;
    public boolean hasGop;
    /**
     * Passed to findStartCode on every consume call and cleared only in seek, so it carries scan
     * state from one chunk to the next.
     */
    public final boolean[] prefixFlags;
    public boolean prevWasPictureStart;
    public final SeiReader seiReader;
    public final SequenceHeaderBuffer sequenceBuffer;
    public boolean seenFirstFrame;
    public TrackOutput output;
    public long bytesRead;
    public long pendingSeekUs;

    public String trackId;
    public final UserDataReader userDataReader;

    public Mpeg2VideoReader(SeiReader seiReader) {
        this.seiReader = seiReader;
        prefixFlags = new boolean[4];

        SequenceHeaderBuffer buffer = new SequenceHeaderBuffer();
        buffer.buffer = new byte[128];
        this.sequenceBuffer = buffer;
        // User data is buffered and parsed only when a SeiReader was given. Otherwise both fields
        // stay null and every user-data step is skipped.
        this.userDataReader = seiReader != null ? new UserDataReader(178) : null;
        this.userDataBuffer = seiReader != null ? new ParsableByteArray() : null;

        // This value is the no-time sentinel throughout; sample metadata is written in consume
        // only when frameTimeUs differs from it.
        pendingSeekUs = -9223372036854775807L;
        frameTimeUs = -9223372036854775807L;
    }

    @Override
    public void consume(ParsableByteArray data) {
        Assertions.checkNotNull(output);

        int offset = data.position;
        int limit = data.limit;
        byte[] dataArray = data.data;

        // The whole chunk is counted before scanning, so the stream position of a start code is
        // bytesRead minus the bytes from that code to limit.
        bytesRead += data.bytesLeft();
        output.sampleData(data, data.bytesLeft(), 0);

        while (true) {
            int startCodeOffset = ListUtils.findStartCode(dataArray, offset, limit, prefixFlags);

            // No further start code in this chunk: keep the rest for the header and the user data,
            // and wait for the next call.
            if (startCodeOffset == limit) {
                if (!formatWritten) {
                    sequenceBuffer.append(dataArray, offset, limit);
                }
                if (userDataReader != null) {
                    userDataReader.appendData(dataArray, offset, limit);
                }
                return;
            }

            byte[] byteArray = data.data;
            int startCodeValue = byteArray[startCodeOffset + 3] & 255;

            int bytesWritten = startCodeOffset - offset;

            if (!formatWritten) {
                if (bytesWritten > 0) {
                    sequenceBuffer.append(dataArray, offset, startCodeOffset);
                }

                // A negative distance means the start-code prefix began in an earlier chunk and
                // was already appended; those bytes are taken back off the header length.
                int bytesToSkip = 0;
                if (bytesWritten < 0) {
                    bytesToSkip = -bytesWritten;
                }

                if (sequenceBuffer.started) {
                    sequenceBuffer.length -= bytesToSkip;
                    // A 181 code seen while no extension is recorded yet marks where the extension
                    // starts in the buffer, and collection goes on. Any other code ends the
                    // header.
                    if (sequenceBuffer.position == 0 && startCodeValue == 181) {
                        sequenceBuffer.position = sequenceBuffer.length;
                        sequenceBuffer.append(SequenceHeaderBuffer.START_CODE, 0, 3);
                    } else {
                        sequenceBuffer.started = false;

                        String trackId = this.trackId;
                        trackId.getClass();

                        byte[] header = Arrays.copyOf(sequenceBuffer.buffer, sequenceBuffer.length);

                        // The buffer begins with the 3-byte prefix and the code byte, so the
                        // fields start at byte 4. The first 12 bits become builder.width and the
                        // next 12 become builder.height, for example 720 and 480.
                        int header4 = header[4] & 0xFF;
                        int header5 = header[5] & 0xFF;
                        int header6 = header[6] & 0xFF;
                        int aspectRatio = (header4 << 4) | (header5 >> 4);
                        int width = ((header5 & 0xF) << 8) | header6;
                        int aspectRatioCode = (header[7] & 0xF0) >> 4;
                        float pixelAspectRatio;
                        // The 4-bit code picks the pixel ratio. Code 2 with 720 and 480 gives
                        // 4·480/(3·720), about 0.889; any other code outside 2 to 4 gives 1.
                        switch (aspectRatioCode) {
                            case 2:
                                pixelAspectRatio = 4.0f * (float) width / (3.0f * (float) aspectRatio);
                                break;
                            case 3:
                                pixelAspectRatio = 16.0f * (float) width / (9.0f * (float) aspectRatio);
                                break;
                            case 4:
                                pixelAspectRatio = 121.0f * (float) width / (100.0f * (float) aspectRatio);
                                break;
                            default:
                                pixelAspectRatio = 1;
                                break;
                        }

                        FormatBuilder builder = new FormatBuilder();
                        builder.id = trackId;
                        builder.sampleMimeType = MimeTypes.getMimeType("video/mpeg2");
                        builder.width = aspectRatio;
                        builder.height = width;
                        builder.pixelWidthHeightRatio = pixelAspectRatio;
                        builder.initializationData = Collections.singletonList(header);
                        Format format = new Format(builder);

                        // A rate code outside 1 to 8 leaves frameDurationUs at 0, so later frame
                        // times do not advance.
                        int frameRateCodeIndex = (header[7] & 0xF) - 1;
                        long frameDurationUs;
                        if (frameRateCodeIndex >= 0 && frameRateCodeIndex < 8) {
                            double frameRate = FRAME_RATES[frameRateCodeIndex];

                            int extStart = sequenceBuffer.position + 9;
                            // The two extension fields scale the rate by (n+1)/(d+1) when they
                            // differ. For example, n 1 and d 0 turn 25 into 50, which gives a
                            // duration of 20000 µs.
                            int nFM = (header[extStart] & 0x60) >> 5;
                            int dFM = header[extStart] & 0x1F;

                            if (nFM != dFM) {
                                frameRate *= (nFM + 1d) / (dFM + 1d);
                            }

                            frameDurationUs = (long) (1000000 / frameRate);
                        } else {
                            frameDurationUs = 0;
                        }

                        Pair<Format, Long> result = Pair.create(format, frameDurationUs);

                        output.format(result.first);
                        this.frameDurationUs = result.second;
                        formatWritten = true;
                    }
                } else {
                    if (startCodeValue == 179) {
                        sequenceBuffer.started = true;
                    }

                    sequenceBuffer.append(SequenceHeaderBuffer.START_CODE, 0, 3);
                }
            }

            // User data up to the start code is appended. The packet goes to the SeiReader, timed
            // with frameTimeUs, once the reader reports it complete, and a 178 code is passed to
            // onStartCode.
            if (userDataReader != null) {
                int bytesSkipped = 0;
                if (bytesWritten > 0) {
                    userDataReader.appendData(dataArray, offset, startCodeOffset);
                } else {
                    bytesSkipped = -bytesWritten;
                }
                if (userDataReader.isPacketComplete(bytesSkipped)) {
                    int unescapedLength = ListUtils.unescapedLength(userDataReader.data, userDataReader.size);
                    ParsableByteArray sei = userDataBuffer;
                    sei.reset(userDataReader.data, unescapedLength);
                    seiReader.consume(frameTimeUs, sei);
                }
                if (startCodeValue == 178 && byteArray[startCodeOffset + 2] == 1) {
                    userDataReader.onStartCode(startCodeValue);
                }
            }

            // Before a new sample opens, the previous one is closed if it began at a picture code.
            // For example, with frameStartPos 1000, bytesRead 1500 and the code 100 bytes before
            // limit, size is 1500−1000−100 = 400 and the sample ends 100 bytes before the written
            // data.
            if (startCodeValue == 0 || startCodeValue == 179) {
                int bytesLeft = limit - startCodeOffset;
                if (prevWasPictureStart && formatWritten && frameTimeUs != -9223372036854775807L) {
                    int flags = hasGop ? 1 : 0;
                    int size = (int) (bytesRead - frameStartPos) - bytesLeft;
                    output.sampleMetadata(frameTimeUs, flags, size, bytesLeft, null);
                }
                // A sample starts at the first 0 or 179 code after a seek, or after a picture
                // code, so a picture following a 179 stays in the sample the 179 opened. Its time
                // is pendingSeekUs if set, otherwise the previous time plus the duration, for
                // example 1000000 + 33366 = 1033366.
                if (!seenFirstFrame || prevWasPictureStart) {
                    frameStartPos = bytesRead - bytesLeft;
                    long calculatedFrameTimeUs = pendingSeekUs;
                    if (pendingSeekUs == -9223372036854775807L) {
                        if (frameTimeUs != -9223372036854775807L) {
                            calculatedFrameTimeUs = frameTimeUs + frameDurationUs;
                        } else {
                            calculatedFrameTimeUs = -9223372036854775807L;
                        }
                    }

                    frameTimeUs = calculatedFrameTimeUs;
                    hasGop = false;
                    pendingSeekUs = -9223372036854775807L;
                    seenFirstFrame = true;
                }
                prevWasPictureStart = startCodeValue == 0;
            } else if (startCodeValue == 184) {
                hasGop = true;
            }
            // Resume at the code byte, so the next append copies that byte in right after its
            // prefix.
            offset = startCodeOffset + 3;
        }
    }

    /**
     * At end of stream, the open sample runs from frameStartPos to bytesRead and is written with
     * offset 0.
     */
    @Override
    public void flush(boolean isEndOfStream) {
        Assertions.checkNotNull(output);
        if (isEndOfStream) {
            int flags = hasGop ? 1 : 0;
            int size = (int) (bytesRead - frameStartPos);
            output.sampleMetadata(frameTimeUs, flags, size, 0, null);
        }
    }

    /**
     * The string id is taken after the first nextTrackId and the numeric id after the second. The
     * SeiReader then gets the same generator.
     */
    @Override
    public void init(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        idGenerator.startNewTrack();
        idGenerator.nextTrackId();
        trackId = idGenerator.idString;
        idGenerator.nextTrackId();
        output = extractorOutput.track(idGenerator.trackId, 2);

        if (seiReader != null) {
            seiReader.init(extractorOutput, idGenerator);
        }
    }

    @Override
    public void setPendingSeekUs(int pendingSeekToUsFlags, long pendingSeekUs) {
        this.pendingSeekUs = pendingSeekUs;
    }

    /**
     * Restarts parsing at a new position: bytesRead returns to 0 and the times return to the
     * sentinel. formatWritten and frameDurationUs are kept, so the format is not emitted again.
     */
    @Override
    public void seek() {
        ListUtils.clearPrefixFlags(prefixFlags);

        sequenceBuffer.started = false;
        sequenceBuffer.length = 0;
        sequenceBuffer.position = 0;

        if (userDataReader != null) {
            userDataReader.reset();
        }

        bytesRead = 0;
        seenFirstFrame = false;
        pendingSeekUs = -9223372036854775807L;
        frameTimeUs = -9223372036854775807L;
    }
}
