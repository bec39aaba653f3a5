/*
 * One selectable country entry that pairs a Locale with its numeric dialing code. The constructor
 * builds a collator that compareTo uses to sort entries by their localized country name. toString
 * builds a label from a flag emoji, the display name and the code, while equals and hashCode
 * depend only on the locale and the code.
 */
package com.velrolia.dailyfreeinternetdata.auth.ui.phone;

import java.text.Collator;
import java.util.Locale;

final class CountryInfo implements Comparable<CountryInfo> {
    private final Collator collator;

    public final Locale locale;
    public final int countryCode;

    public CountryInfo(Locale locale, int countryCode) {
        // The collator is fixed to the default locale at construction, and PRIMARY strength makes
        // case and accent differences count as equal, so "Åland" and "aland" sort together.
        collator = Collator.getInstance(Locale.getDefault());
        collator.setStrength(Collator.PRIMARY);

        this.locale = locale;
        this.countryCode = countryCode;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CountryInfo that = (CountryInfo) o;

        if (countryCode != that.countryCode) return false;
        // Two entries are equal only when both the code and the locale match, so the same locale
        // with two different codes gives two distinct entries.
        return locale != null ? locale.equals(that.locale) : that.locale == null;
    }

    @Override public int hashCode() {
        int result = locale != null ? locale.hashCode() : 0;
        result = 31 * result + countryCode;
        return result;
    }

    @Override public String toString() {
        // For a locale with country "US" and code 1, this gives the flag, then the display name in
        // the default locale, then "+1".
        return localeToEmoji(locale) + " " + locale.getDisplayCountry() + " +" + countryCode;
    }

    public static String localeToEmoji(Locale locale) {
        String countryCode = locale.getCountry();
        // Map 'A'..'Z' onto the regional indicator symbols that form flag emojis
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        // Worked example for "US": 'U' is 0x55, 0x55 - 0x41 = 20, and 0x1F1E6 + 20 = 0x1F1FA. The
        // two regional indicators together render as a flag. The country string needs at least two
        // characters, or codePointAt throws.
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    @Override public int compareTo(CountryInfo another) {
        // This compares display names only, so two entries with the same country name compare as 0
        // even when equals returns false.
        return collator.compare(locale.getDisplayCountry(), another.locale.getDisplayCountry());
    }
}
