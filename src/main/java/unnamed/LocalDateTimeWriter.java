/*
 * Writes a LocalDateTime to JSON. writeFieldValues tries output forms in a fixed order: null
 * first, then epoch seconds, then epoch milliseconds. For years 0 to 9999 it then tries the ISO,
 * separated and compact forms chosen by flags from BaseValueCodec. Last come a formatter or the
 * writer's default form. Flags on this codec win; writer config options apply only when the codec
 * has no format string.
 */
package unnamed;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class LocalDateTimeWriter
        extends BaseValueCodec
        implements FieldWriterGroup {

    /**
     * Shared instance with no format and no locale, so only the writer's config options steer its
     * output.
     */
    public static final LocalDateTimeWriter INSTANCE = new LocalDateTimeWriter(null, null);

    public LocalDateTimeWriter(String format, Locale locale) {
        super(format, locale);
    }

    @Override
    public final void writeWithKey(JsonWriter jsonWriter, Object object, Object fieldName, Type fieldType, long features) {
        // Keyed writes skip all format handling and always use the writer's default LocalDateTime
        // form.
        jsonWriter.writeLocalDateTime((LocalDateTime) object);
    }

    @Override
    public final void writeFieldValues(JsonWriter jsonWriter, Object object, Object fieldName, Type fieldType, long features) {
        if (object == null) {
            jsonWriter.writeNull();
            return;
        }

        JsonWriterConfig config = jsonWriter.config;
        LocalDateTime value = (LocalDateTime) object;

        // The local time is placed in the writer's zone before conversion, and integer division
        // truncates. For example, 1970-01-01T00:00:01.999 in UTC gives 1999 ms, which becomes 1
        // second.
        if (formatUnixTime || (this.format == null && config.useUnixTime)) {
            jsonWriter.writeInt64(value.atZone(config.getZoneId()).toInstant().toEpochMilli() / 1000);
            return;
        }

        if (formatMillis || (this.format == null && config.useMillis)) {
            jsonWriter.writeInt64(
                    value.atZone(config.getZoneId())
                            .toInstant()
                            .toEpochMilli());
            return;
        }

        final int year = value.getYear();
        // Years outside 0 to 9999, such as 10000 or -1, skip every fixed-width form and go
        // straight to the formatter path.
        if (year >= 0 && year <= 9999) {
            if (formatIso || (this.format == null && config.useIsoFormat)) {
                // Nanoseconds are truncated to milliseconds (123456789 ns becomes 123). The zone
                // offset for this local time is passed in seconds, for example 3600 for +01:00.
                jsonWriter.writeDateTimeIso(
                        year,
                        value.getMonthValue(),
                        value.getDayOfMonth(),
                        value.getHour(),
                        value.getMinute(),
                        value.getSecond(),
                        value.getNano() / 1000000,
                        true,
                        config.getZoneId().getRules().getOffset(value).getTotalSeconds()
                );
                return;
            }
            // The four remaining flags are tested in this order, so when several are set, the
            // first match decides the form.
            if (dateTimeSeparated) {
                jsonWriter.writeDateTimeSeparated(
                        year,
                        value.getMonthValue(),
                        value.getDayOfMonth(),
                        value.getHour(),
                        value.getMinute(),
                        value.getSecond()
                );
                return;
            }
            if (dateTimeCompact) {
                jsonWriter.writeDateTimeCompact(
                        year,
                        value.getMonthValue(),
                        value.getDayOfMonth(),
                        value.getHour(),
                        value.getMinute(),
                        value.getSecond()
                );
                return;
            }
            if (dateSeparated) {
                jsonWriter.writeDateSeparated(
                        year,
                        value.getMonthValue(),
                        value.getDayOfMonth()
                );
                return;
            }
            if (dateCompact) {
                jsonWriter.writeDateCompact(
                        year,
                        value.getMonthValue(),
                        value.getDayOfMonth()
                );
                return;
            }
        }

        // The codec's own formatter comes first, then the config's date formatter; if neither
        // exists, the writer's default form is used.
        DateTimeFormatter formatter = getFormatter();
        if (formatter == null) {
            formatter = config.getDateFormatter();
        }
        if (formatter == null) {
            jsonWriter.writeLocalDateTime(value);
        } else {
            String str = formatter.format(value);
            jsonWriter.writeString(str);
        }
    }
}
