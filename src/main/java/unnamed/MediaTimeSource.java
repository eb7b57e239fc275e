/*
 * Adds three queries to MediaSourceBase: two microsecond time values and a window index.
 */
package unnamed;

public interface MediaTimeSource extends MediaSourceBase {

    long getTimeUs(long timeUs);

    long getDurationUs();

    int getWindowIndex();
}
