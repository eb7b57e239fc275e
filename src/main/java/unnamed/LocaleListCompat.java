/*
 * Wraps a platform LocaleList inside a LocaleListHolder and exposes its size, elements, hash and
 * text; a shared EMPTY instance stands for no locales.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new LocaleListHolder(new LocaleList(new Locale[0])));
    public final LocaleListHolder impl;

    public LocaleListCompat(LocaleListHolder localeListHolder) {
        this.impl = localeListHolder;
    }

    /**
     * Null or empty input returns the shared EMPTY instance instead of building a new list.
     */
    public static LocaleListCompat forTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps trailing empty pieces, so "en,fr," yields three locales, the last
        // parsed from an empty tag.
        String[] split = str.split(",", -1);
        Locale[] localeArr = new Locale[split.length];
        for (int i = 0; i < localeArr.length; i++) {
            int mode = LocaleHelper.mode;
            localeArr[i] = Locale.forLanguageTag(split[i]);
        }
        return new LocaleListCompat(new LocaleListHolder(new LocaleList(localeArr)));
    }

    public final Locale get(int i) {
        return this.impl.localeList.get(i);
    }

    public final int size() {
        return this.impl.localeList.size();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is delegated to the holders, so any object that is not a LocaleListCompat
        // compares false.
        if (obj instanceof LocaleListCompat) {
            return this.impl.equals(((LocaleListCompat) obj).impl);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.impl.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.localeList.toString();
    }
}
