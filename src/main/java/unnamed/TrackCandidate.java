/*
 * Orders track candidates with unsupported ones before supported, then non-default before default,
 * so the greatest one is supported and default.
 */
package unnamed;

public final class TrackCandidate implements Comparable {
    public final boolean isDefault;
    public final boolean isSupported;

    public TrackCandidate(ji format, int formatSupport) {
        // Bit 1 of format.e marks the default flag.
        this.isDefault = (format.e & 1) != 0;
        this.isSupported = TrackUtil.j(formatSupport, false);
    }

    @Override
    public final int compareTo(Object obj) {
        TrackCandidate other = (TrackCandidate) obj;
        return com.google.common.collect.ComparisonChain.start().compareFalseFirst(this.isSupported, other.isSupported).compareFalseFirst(this.isDefault, other.isDefault).result();
    }
}
