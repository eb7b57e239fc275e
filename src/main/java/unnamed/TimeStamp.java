/*
 * An immutable wrapper for one microsecond time copied from a LongHolder; it is compared and
 * hashed by that value alone.
 */
package unnamed;

public class TimeStamp {
    public final long timeUs;

    static {
        // Loading the class builds a throwaway instance and calls BundleUtil.intToKey for 0 to 6,
        // discarding every result.
        LongHolder builder = new LongHolder();
        new TimeStamp(builder);

        BundleUtil.intToKey(0);
        BundleUtil.intToKey(1);
        BundleUtil.intToKey(2);
        BundleUtil.intToKey(3);
        BundleUtil.intToKey(4);
        BundleUtil.intToKey(5);
        BundleUtil.intToKey(6);
    }

    public TimeStamp(LongHolder builder) {
        this.timeUs = builder.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeStamp)) return false;

        TimeStamp otherStamp = (TimeStamp) other;
        return timeUs == otherStamp.timeUs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(timeUs) * 29791;
    }
}
