package unnamed;

import java.time.ZoneId;

/** Stand-in for the JSON library's reader settings: a feature bitmask and a time zone. */
public class ReaderContext {
    public long features;
    public ZoneId zoneId = ZoneId.systemDefault();

    public ZoneId getZoneId() {
        return zoneId;
    }
}
