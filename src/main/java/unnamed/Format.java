/*
 * Describes one media format as an immutable value assembled from a FormatBuilder. The constructor
 * normalizes the language, reconciles the single label with the list of labels, and derives the
 * effective bitrate. It also replaces -1 in rotation, pixel ratio, encoder delay and padding with
 * neutral defaults. toBuilder copies the resulting values back, so a format can be rebuilt with
 * changes. equals and hashCode share a lazily cached hash, which equals also uses as a fast
 * mismatch check.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Format {
    /**
     * Zero means the hash has not been computed yet. hashCode fills it on first use, and a format
     * whose real hash is 0 recomputes it on every call.
     */
    public int cachedHashCode;
    public final String id;
    public final String language;
    /**
     * Every label with its language. label is either chosen from this list, or, when the builder
     * gave only a label, this list is built from that label.
     */
    public final RuleList labels;
    public final String label;
    public final int selectionFlags;
    public final int roleFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    /**
     * Derived rather than copied from the builder: it is peakBitrate unless that is -1, otherwise
     * averageBitrate.
     */
    public final int bitrate;
    public final String codecs;
    public final MetadataEntries metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int maxInputSize;
    public final int maxNumReorderSamples;
    public final List initializationData;
    public final DrmInfo drmInitData;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;
    public final byte[] projectionData;
    public final int stereoMode;
    public final VideoColorInfo colorInfo;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int accessibilityChannel;
    public final int cueReplacementBehavior;
    public final int tileCountHorizontal;
    public final int tileCountVertical;
    public final int cryptoType;

    static {
        new FormatBuilder().build();
        BundleUtil.keyForField(0);
        BundleUtil.keyForField(1);
        BundleUtil.keyForField(2);
        BundleUtil.keyForField(3);
        BundleUtil.keyForField(4);
        BundleKeys.createKeys(5, 6, 7, 8, 9);
        BundleKeys.createKeys(10, 11, 12, 13, 14);
        BundleKeys.createKeys(15, 16, 17, 18, 19);
        BundleKeys.createKeys(20, 21, 22, 23, 24);
        BundleKeys.createKeys(25, 26, 27, 28, 29);
        BundleUtil.keyForField(30);
        BundleUtil.keyForField(31);
        BundleUtil.keyForField(32);
    }

    public Format(FormatBuilder builder) {
        this.id = builder.id;
        // The normalized language is used both for the stored field and for label matching below,
        // so label choice sees the same form of the language that the format keeps.
        String normalizedLanguage = BundleUtil.normalizeLanguage(builder.language);
        this.language = normalizedLanguage;
        int i = 0;
        // Only a single label was given, so it becomes a one-entry list paired with the format's
        // language.
        if (builder.labels.isEmpty() && builder.label != null) {
            this.labels = RuleList.of(new LabelEntry(normalizedLanguage, builder.label));
            this.label = builder.label;
        } else if (!builder.labels.isEmpty() && builder.label == null) {
            RuleList ruleList = builder.labels;
            this.labels = ruleList;
            String matchedLabel;
            int index = 0;
            // Prefer the label in the format's language, else the first one
            while (true) {
                // The loop ends here once every entry has been tried; the list is non-empty in
                // this branch, so get(0) exists.
                if (index >= ruleList.size()) {
                    matchedLabel = ((LabelEntry) ruleList.get(0)).text;
                    break;
                }
                LabelEntry entry = (LabelEntry) ruleList.get(index);
                index++;
                if (TextUtils.equals(entry.language, normalizedLanguage)) {
                    matchedLabel = entry.text;
                    break;
                }
            }
            this.label = matchedLabel;
        } else {
            boolean labelFound = true;
            // Reached when both sources are empty or null, or when both are set. In the second
            // case the label must equal the text of some entry; with labels [(en, "A")] and label
            // "B", labelFound ends false.
            if (!builder.labels.isEmpty() || builder.label != null) {
                int index = 0;
                while (true) {
                    if (index >= builder.labels.size()) {
                        labelFound = false;
                        break;
                    } else if (((LabelEntry) builder.labels.get(index)).text.equals(builder.label)) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
            // The outcome is handed to ItemComparator.checkArgument before both values are stored
            // unchanged.
            ItemComparator.checkArgument(labelFound);
            this.labels = builder.labels;
            this.label = builder.label;
        }
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        this.averageBitrate = builder.averageBitrate;
        int peak = builder.peakBitrate;
        this.peakBitrate = peak;
        // Example: a peak of -1 with an average of 128000 gives a bitrate of 128000; a peak of
        // 192000 gives 192000 whatever the average.
        this.bitrate = peak != -1 ? peak : this.averageBitrate;
        this.codecs = builder.codecs;
        this.metadata = builder.metadata;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.maxInputSize = builder.maxInputSize;
        this.maxNumReorderSamples = builder.maxNumReorderSamples;
        List list = builder.initializationData;
        // A null list becomes an empty list, so initializationDataEquals can call size() without a
        // null check.
        this.initializationData = list == null ? Collections.emptyList() : list;
        this.drmInitData = builder.drmInitData;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.width = builder.width;
        this.height = builder.height;
        this.frameRate = builder.frameRate;
        int rotation = builder.rotationDegrees;
        // A builder value of -1 is stored as 0. The pixel ratio (-1.0 to 1.0), encoder delay (-1
        // to 0) and encoder padding (-1 to i, which is 0) are mapped the same way, so none of
        // these fields holds -1 after construction.
        this.rotationDegrees = rotation == -1 ? 0 : rotation;
        float ratio = builder.pixelWidthHeightRatio;
        this.pixelWidthHeightRatio = ratio == -1.0f ? 1.0f : ratio;
        this.projectionData = builder.projectionData;
        this.stereoMode = builder.stereoMode;
        this.colorInfo = builder.colorInfo;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.pcmEncoding = builder.pcmEncoding;
        int delay = builder.encoderDelay;
        this.encoderDelay = delay == -1 ? 0 : delay;
        int padding = builder.encoderPadding;
        this.encoderPadding = padding != -1 ? padding : i;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.cueReplacementBehavior = builder.cueReplacementBehavior;
        this.tileCountHorizontal = builder.tileCountHorizontal;
        this.tileCountVertical = builder.tileCountVertical;
        int crypto = builder.cryptoType;
        // Formats carrying DRM data default to crypto type 1
        if (crypto == 0 && this.drmInitData != null) {
            // A nonzero cryptoType from the builder is kept even when DRM data is present; only 0
            // is replaced.
            this.cryptoType = 1;
            return;
        }
        this.cryptoType = crypto;
    }

    /**
     * The builder gets the stored, already derived values, so a rebuilt format keeps the
     * normalized language, the chosen label and the defaults that replaced -1. Because label
     * either comes from labels or labels was built from label, the pair passes the constructor's
     * consistency check. bitrate is not copied, because the constructor derives it again.
     */
    public final FormatBuilder toBuilder() {
        FormatBuilder builder = new FormatBuilder(0);
        builder.id = id;
        builder.label = label;
        builder.labels = labels;
        builder.language = language;
        builder.selectionFlags = selectionFlags;
        builder.roleFlags = roleFlags;
        builder.averageBitrate = averageBitrate;
        builder.peakBitrate = peakBitrate;
        builder.codecs = codecs;
        builder.metadata = metadata;
        builder.containerMimeType = containerMimeType;
        builder.sampleMimeType = sampleMimeType;
        builder.maxInputSize = maxInputSize;
        builder.maxNumReorderSamples = maxNumReorderSamples;
        builder.initializationData = initializationData;
        builder.drmInitData = drmInitData;
        builder.subsampleOffsetUs = subsampleOffsetUs;
        builder.width = width;
        builder.height = height;
        builder.frameRate = frameRate;
        builder.rotationDegrees = rotationDegrees;
        builder.pixelWidthHeightRatio = pixelWidthHeightRatio;
        builder.projectionData = projectionData;
        builder.stereoMode = stereoMode;
        builder.colorInfo = colorInfo;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        builder.pcmEncoding = pcmEncoding;
        builder.encoderDelay = encoderDelay;
        builder.encoderPadding = encoderPadding;
        builder.accessibilityChannel = accessibilityChannel;
        builder.cueReplacementBehavior = cueReplacementBehavior;
        builder.tileCountHorizontal = tileCountHorizontal;
        builder.tileCountVertical = tileCountVertical;
        builder.cryptoType = cryptoType;
        return builder;
    }

    /**
     * Compares the sizes first, then each element in order as a byte array. Every element must be
     * a byte[], or the cast fails with ClassCastException.
     */
    public final boolean initializationDataEquals(Format format) {
        List list = this.initializationData;
        if (list.size() != format.initializationData.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!Arrays.equals((byte[]) list.get(i), (byte[]) format.initializationData.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Format.class != obj.getClass()) {
            return false;
        }
        Format format = (Format) obj;
        // A cached hash of 0 means it has not been computed, so the shortcut applies only when
        // both hashes exist; differing hashes prove inequality without comparing fields.
        int hash = this.cachedHashCode;
        if (hash != 0) {
            int otherHash = format.cachedHashCode;
            if (otherHash != 0 && hash != otherHash) {
                return false;
            }
        }
        // Primitive fields are compared first and the element-by-element initialization data last,
        // so cheap mismatches end the check early. Floats go through Float.compare, which treats
        // NaN as equal to itself and 0.0 as different from -0.0, matching floatToIntBits in
        // hashCode. bitrate needs no check, because it follows from the peak and average bitrates.
        return this.selectionFlags == format.selectionFlags && this.roleFlags == format.roleFlags
                && this.averageBitrate == format.averageBitrate && this.peakBitrate == format.peakBitrate
                && this.maxInputSize == format.maxInputSize && this.subsampleOffsetUs == format.subsampleOffsetUs
                && this.width == format.width && this.height == format.height
                && this.rotationDegrees == format.rotationDegrees && this.stereoMode == format.stereoMode
                && this.channelCount == format.channelCount && this.sampleRate == format.sampleRate
                && this.pcmEncoding == format.pcmEncoding && this.encoderDelay == format.encoderDelay
                && this.encoderPadding == format.encoderPadding
                && this.accessibilityChannel == format.accessibilityChannel
                && this.tileCountHorizontal == format.tileCountHorizontal
                && this.tileCountVertical == format.tileCountVertical && this.cryptoType == format.cryptoType
                && Float.compare(this.frameRate, format.frameRate) == 0
                && Float.compare(this.pixelWidthHeightRatio, format.pixelWidthHeightRatio) == 0
                && Objects.equals(this.id, format.id) && Objects.equals(this.label, format.label)
                && this.labels.equals(format.labels) && Objects.equals(this.codecs, format.codecs)
                && Objects.equals(this.containerMimeType, format.containerMimeType)
                && Objects.equals(this.sampleMimeType, format.sampleMimeType)
                && Objects.equals(this.language, format.language)
                && Arrays.equals(this.projectionData, format.projectionData)
                && Objects.equals(this.metadata, format.metadata) && Objects.equals(this.colorInfo, format.colorInfo)
                && Objects.equals(this.drmInitData, format.drmInitData) && initializationDataEquals(format);
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 at each step over a subset of the fields that equals compares. Leaving
        // out drmInitData, initializationData, projectionData and colorInfo still gives equal
        // formats equal hashes, while skipping the costly parts.
        if (this.cachedHashCode == 0) {
            int result = 527 + (id == null ? 0 : id.hashCode());
            result = result * 31 + (label == null ? 0 : label.hashCode());
            result = result * 31 + labels.hashCode();
            result = result * 31 + (language == null ? 0 : language.hashCode());
            result = result * 31 + selectionFlags;
            result = result * 31 + roleFlags;
            result = result * 31 + averageBitrate;
            result = result * 31 + peakBitrate;
            result = result * 31 + (codecs == null ? 0 : codecs.hashCode());
            result = result * 31 + (metadata == null ? 0 : metadata.hashCode());
            // One slot of the hash contributes nothing
            result = result * 31;
            result = result * 31 + (containerMimeType == null ? 0 : containerMimeType.hashCode());
            result = result * 31 + (sampleMimeType == null ? 0 : sampleMimeType.hashCode());
            result = result * 31 + maxInputSize;
            // Only the low 32 bits of the long offset take part.
            result = result * 31 + (int) subsampleOffsetUs;
            result = result * 31 + width;
            result = result * 31 + height;
            result = result * 31 + Float.floatToIntBits(frameRate);
            result = result * 31 + rotationDegrees;
            result = result * 31 + Float.floatToIntBits(pixelWidthHeightRatio);
            result = result * 31 + stereoMode;
            result = result * 31 + channelCount;
            result = result * 31 + sampleRate;
            result = result * 31 + pcmEncoding;
            result = result * 31 + encoderDelay;
            result = result * 31 + encoderPadding;
            result = result * 31 + accessibilityChannel;
            result = result * 31 + tileCountHorizontal;
            result = result * 31 + tileCountVertical;
            result = result * 31 + cryptoType;
            // The fields are final, so the cached value stays valid for the life of the object.
            this.cachedHashCode = result;
        }
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        // Produces Format(id, label, containerMime, sampleMime, codecs, bitrate, language, [width,
        // height, frameRate, colorInfo], [channelCount, ...]); null fields print as null.
        StringBuilder sb = new StringBuilder("Format(");
        sb.append(this.id);
        sb.append(", ");
        sb.append(this.label);
        sb.append(", ");
        sb.append(this.containerMimeType);
        sb.append(", ");
        sb.append(this.sampleMimeType);
        sb.append(", ");
        sb.append(this.codecs);
        sb.append(", ");
        sb.append(this.bitrate);
        sb.append(", ");
        sb.append(this.language);
        sb.append(", [");
        sb.append(this.width);
        sb.append(", ");
        sb.append(this.height);
        sb.append(", ");
        sb.append(this.frameRate);
        sb.append(", ");
        sb.append(this.colorInfo);
        sb.append("], [");
        sb.append(this.channelCount);
        sb.append(", ");
        // HashUtils.appendTail receives the sample rate, the closing "])" and the builder, and its
        // return value is the finished string.
        return HashUtils.appendTail(this.sampleRate, "])", sb);
    }
}
