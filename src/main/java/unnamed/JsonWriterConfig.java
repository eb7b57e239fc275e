/*
 * Holds writer settings: a feature bit mask, date format choices and a time zone, plus the
 * provider that object writers are fetched from. setDateFormat sorts a format string into flags.
 * getDateFormatter later builds and caches a pattern formatter, but only for formats the flags do
 * not mark as millis, unixtime or iso8601. Bit 1 of the features decides whether writers are
 * looked up field-based.
 */
package unnamed;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class JsonWriterConfig {

    public final ObjectWriterProvider objectWriterProvider;

    public boolean formatHasDay;
    public boolean formatHasHour;
    public boolean useFullDateTimeFormat;
    public boolean useMillis;
    public boolean useUnixTime;
    public boolean useIsoFormat;
    public ZoneId zoneId;
    public String dateFormat;
    public DateTimeFormatter dateFormatter;
    /**
     * Bit mask ORed together from JsonWriterFeature values; 0 means no features are on.
     */
    public long features;

    public static final ZoneId DEFAULT_ZONE = ZoneId.systemDefault();

    public JsonWriterConfig(ObjectWriterProvider provider) {
        // The provider is required because both getObjectWriter methods call it directly.
        if (provider == null) {
            throw new IllegalArgumentException("objectWriterProvider must not null");
        }

        // reading the flag initializes the global config class
        boolean enabled = JsonGlobalConfig.enabled;
        features = 0L;
        this.objectWriterProvider = provider;
    }
    public final void config(JsonWriterFeature... jsonWriterFeatures) {
        // Each feature's value is ORed in, so repeating a feature changes nothing and config never
        // removes a feature.
        for (int i = 0; i < jsonWriterFeatures.length; i++) {
            features |= (jsonWriterFeatures[i]).value;
        }
    }

    public JsonWriterConfig(ObjectWriterProvider provider, JsonWriterFeature... jsonWriterFeatures) {
        if (provider == null) {
            throw new IllegalArgumentException("objectWriterProvider must not null");
        }

        // reading the flag initializes the global config class
        boolean enabled = JsonGlobalConfig.enabled;
        features = 0L;
        this.objectWriterProvider = provider;
        for (int i = 0; i < jsonWriterFeatures.length; i++) {
            features |= jsonWriterFeatures[i].value;
        }
    }

    public final FieldWriterGroup getObjectWriter(Class objectClass) {
        // Feature bit 1 set means writers are asked for field-based access. For example, features
        // 0b11 passes true and 0b10 passes false.
        boolean fieldBased = (features & 1L) != 0L;
        return objectWriterProvider.getObjectWriter(objectClass, objectClass, fieldBased);
    }

    public final FieldWriterGroup getObjectWriter(Class objectClass, Class valueClass) {
        boolean fieldBased = (features & 1L) != 0L;
        return objectWriterProvider.getObjectWriter(objectClass, valueClass, fieldBased);
    }

    public final DateTimeFormatter getDateFormatter() {
        if (dateFormatter == null) {
            // Returns null when no format is set or when the format is one of the special
            // keywords. A built formatter stays cached until setDateFormat receives a different
            // format.
            if (dateFormat != null && !useMillis && !useIsoFormat && !useUnixTime) {
                dateFormatter = DateTimeFormatter.ofPattern(dateFormat);
            }
        }
        return dateFormatter;
    }

    public final ZoneId getZoneId() {
        // Falls back to the system zone read once at class load, and stores it so later calls
        // return the same zone.
        if (zoneId == null) {
            zoneId = DEFAULT_ZONE;
        }

        return zoneId;
    }

    public final void setDateFormat(String dateFormat) {
        // Any change of format, or a null format, drops the cached formatter so the next
        // getDateFormatter call rebuilds it.
        if (dateFormat == null || !dateFormat.equals(this.dateFormat)) {
            dateFormatter = null;
        }

        boolean useMillis = false;
        boolean useIsoFormat = false;
        boolean useUnixTime = false;
        boolean formatHasDay = false;
        boolean formatHasHour = false;
        boolean useFullDateTimeFormat = false;

        // For null or empty input the six flags keep their previous values; only the stored format
        // is replaced.
        if (dateFormat != null && !dateFormat.isEmpty()) {
            switch (dateFormat) {
                case "millis":
                    useMillis = true;
                    break;
                case "unixtime":
                    useUnixTime = true;
                    break;
                case "yyyy-MM-dd HH:mm:ss":
                    formatHasDay = true;
                    formatHasHour = true;
                    useFullDateTimeFormat = true;
                    break;
                // DateTimeFormatter.ofPattern rejects an unquoted T, so the pattern is stored with
                // the T quoted.
                case "yyyy-MM-ddTHH:mm:ss":
                    dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
                    formatHasDay = true;
                    formatHasHour = true;
                    break;
                case "iso8601":
                    useIsoFormat = true;
                    break;
                default:
                    // Any other pattern is scanned for d and H. For example, "dd/MM/yyyy" sets
                    // formatHasDay but not formatHasHour.
                    formatHasDay = (dateFormat.indexOf((int) 'd') != -1);
                    formatHasHour = dateFormat.indexOf((int) 'H') != -1;
                    break;
            }

            this.useMillis = useMillis;
            this.useIsoFormat = useIsoFormat;
            this.useUnixTime = useUnixTime;
            this.formatHasDay = formatHasDay;
            this.formatHasHour = formatHasHour;
            this.useFullDateTimeFormat = useFullDateTimeFormat;
        }

        this.dateFormat = dateFormat;
    }
}
