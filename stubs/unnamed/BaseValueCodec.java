package unnamed;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Stand-in for the JSON library's base of the date writers: the format and the mode it names. */
public abstract class BaseValueCodec {
    public final String format;
    public final Locale locale;
    public final boolean formatUnixTime;
    public final boolean formatMillis;
    public final boolean formatIso;
    public final boolean dateTimeSeparated;
    public final boolean dateTimeCompact;
    public final boolean dateSeparated;
    public final boolean dateCompact;
    public final boolean inSeconds;
    public final boolean parseAsMillis;
    public final boolean useSimpleFormat;
    public final boolean hasDay;
    public final boolean hasTime;

    public BaseValueCodec(String format, Locale locale) {
        this.format = format;
        this.locale = locale;
        formatUnixTime = "unixtime".equals(format);
        formatMillis = "millis".equals(format);
        formatIso = "iso8601".equals(format);
        dateTimeSeparated = "yyyy-MM-dd HH:mm:ss".equals(format);
        dateTimeCompact = "yyyyMMddHHmmss".equals(format);
        dateSeparated = "yyyy-MM-dd".equals(format);
        dateCompact = "yyyyMMdd".equals(format);
        inSeconds = formatUnixTime;
        parseAsMillis = formatMillis;
        useSimpleFormat = false;
        hasDay = format != null && format.indexOf('d') >= 0;
        hasTime = format != null && (format.indexOf('H') >= 0 || format.indexOf('h') >= 0);
    }

    /** The formatter of a pattern format; null without one or in a named mode. */
    public DateTimeFormatter getFormatter() {
        if (format == null || formatUnixTime || formatMillis || formatIso) {
            return null;
        }
        return locale == null ? DateTimeFormatter.ofPattern(format) : DateTimeFormatter.ofPattern(format, locale);
    }

    public DateTimeFormatter getDateFormatter() {
        return getFormatter();
    }
}
