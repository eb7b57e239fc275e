/*
 * Converts a JSON value into a java.util.Date. Integer tokens become epoch milliseconds directly,
 * multiplied by 1000 when inSeconds is set, and null or empty tokens give null; every other token
 * goes through readDate. readDate picks one route from settings inherited from BaseValueCodec: a
 * fresh SimpleDateFormat, a DateTimeFormatter from getDateFormatter whose local result is placed
 * in the reader context's zone, the reader's own millisecond or zoned parsing, or a plain or
 * wrapped long. Both deserialize entry points behave the same.
 */
package unnamed;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.Date;
import java.util.Locale;

public class DateDeserializer extends BaseValueCodec implements ValueCodec {
    public static final DateDeserializer DEFAULT = new DateDeserializer((String) null, (Locale) null);

    @Override
    public final Class getObjectClass() {
        return Date.class;
    }

    @Override
    public Object deserialize(JsonReader jsonReader, Type type, Object fieldName, long features) {
        if (jsonReader.isInt()) {
            long millis = jsonReader.readInt64Value();
            if (this.inSeconds) {
                millis *= 1000;
            }
            return new Date(millis);
        }
        if (jsonReader.nextIfNullOrEmpty()) {
            return null;
        }
        return readDate(jsonReader);
    }

    @Override
    public Object deserializeValue(JsonReader jsonReader, Type type, Object o, long features) {
        if (jsonReader.isInt()) {
            long millis = jsonReader.readInt64Value();
            if (this.inSeconds) {
                millis *= 1000;
            }
            return new Date(millis);
        }
        if (jsonReader.nextIfNullOrEmpty()) {
            return null;
        }
        return readDate(jsonReader);
    }

    public final Date readDate(JsonReader jsonReader) {
        long millis;
        // Builds a new SimpleDateFormat from format on every call. A ParseException is rethrown as
        // JsonParseException, with the reader's info message and the offending text.
        if (this.useSimpleFormat) {
            String fieldValue = jsonReader.readString();
            try {
                return new SimpleDateFormat(this.format).parse(fieldValue);
            } catch (ParseException e) {
                throw new JsonParseException(jsonReader.info("parse error : " + fieldValue), e);
            }
        }
        if (jsonReader.nextIfNull()) {
            return null;
        }
        // With inSeconds set, a numeric token is read here as seconds and scaled to milliseconds;
        // other tokens fall through to the text routes below.
        if ((this.inSeconds || this.inSeconds) && jsonReader.isNumber()) {
            millis = jsonReader.readInt64Value();
            if (this.inSeconds) {
                millis *= 1000;
            }
        } else {
            ZonedDateTime zoneDateTime = null;
            if (this.format != null) {
                if (this.parseAsMillis) {
                    // Feature bit 0x40 in the reader context selects readLongValue over
                    // readMillisFromString. A zero result counts as missing only when wasNull is
                    // set, and then the reader falls back to readZonedDateTime.
                    long utcStringMillis = (jsonReader.context.features & 0x40L) != 0 ? jsonReader.readLongValue() : jsonReader.readMillisFromString();
                    if (utcStringMillis != 0 || !jsonReader.wasNull) {
                        return new Date(utcStringMillis);
                    }
                    zoneDateTime = jsonReader.readZonedDateTime();
                } else {
                    ReaderContext context = jsonReader.context;
                    // getClass() fails fast with NullPointerException if the reader has no
                    // context, before the zone is needed.
                    context.getClass();
                    DateTimeFormatter formatter = getDateFormatter();
                    if (formatter != null) {
                        String dateText = jsonReader.readString();
                        if (dateText.isEmpty() || "null".equals(dateText)) {
                            return null;
                        }
                        // Without time fields the value is set to midnight, and without a day it
                        // is also set to the first of the month. For example, text giving year
                        // 2020 and month 5 with hasDay and hasTime false yields 2020-05-01T00:00,
                        // which is then placed in the context's zone.
                        LocalDateTime localDateTime = !this.hasTime ? !this.hasDay ? LocalDateTime.of(LocalDate.of(formatter.parse(dateText).get(ChronoField.YEAR), formatter.parse(dateText).get(ChronoField.MONTH_OF_YEAR), 1), LocalTime.MIN) : LocalDateTime.of(LocalDate.parse(dateText, formatter), LocalTime.MIN) : LocalDateTime.parse(dateText, formatter);
                        zoneDateTime = localDateTime.atZone(context.getZoneId());
                    } else {
                        zoneDateTime = jsonReader.readZonedDateTime();
                    }
                }
                if (zoneDateTime == null) {
                    return null;
                }
                long epochSecond = zoneDateTime.toEpochSecond();
                int nano = zoneDateTime.toLocalTime().getNano();
                long fraction;
                // Splits the instant into whole seconds and milliseconds of the nanos. For a
                // negative second with a positive nano part, the count is built from the next
                // second plus a negative remainder: epochSecond -1 and nano 500000000 give 0 *
                // 1000 + (500 - 1000) = -500, the same instant as -1000 + 500.
                if (epochSecond >= 0 || nano <= 0) {
                    millis = epochSecond * 1000;
                    fraction = nano / 1000000;
                } else {
                    long nextSecond = epochSecond + 1;
                    millis = nextSecond * 1000;
                    fraction = (nano / 1000000) - 1000;
                }
                millis += fraction;
            } else {
                // When the reader is inside a wrapper object and the next key is the value key,
                // the colon, the number and the closing brace are consumed, and wrapped is cleared
                // so later reads see a plain stream.
                if (jsonReader.wrapped && jsonReader.nextIfValueKey()) {
                    jsonReader.nextIfMatch(':');
                    millis = jsonReader.readInt64Value();
                    jsonReader.nextIfMatch('}');
                    jsonReader.wrapped = false;
                } else {
                    millis = jsonReader.readLongValue();
                }
                // Zero with wasNull set is treated as a null token and gives null; zero without it
                // is kept as the epoch.
                if (millis == 0 && jsonReader.wasNull) {
                    return null;
                }
                if (this.inSeconds) {
                    millis *= 1000;
                }
            }
        }
        return new Date(millis);
    }

    public DateDeserializer(String pattern, Locale locale) {
        super(pattern, locale);
    }
}
