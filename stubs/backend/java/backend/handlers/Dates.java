package backend.handlers;

import java.time.LocalDate;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in (stands for the app's server API): reads a birth date as the sign-up screens write
 * it: "M/d/yyyy" (GenderFragment), or a month name or its first letters for the month, "sep/15/1990"
 * (BirthdayGenderViewModel), in English, Spanish or Portuguese; also "yyyy-MM-dd". Writes a stored time
 * as the JSON date that the app's DateUtils2.parseJsonDate reads: "/Date(millis+0000)/".
 */
public final class Dates {

    private static final String[][] MONTHS = {
            {"jan", "ene"}, {"feb", "fev"}, {"mar"}, {"apr", "abr"}, {"may", "mai"}, {"jun"},
            {"jul"}, {"aug", "ago"}, {"sep", "set"}, {"oct", "out"}, {"nov"}, {"dec", "dic", "dez"}};

    private static final Pattern ISO = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");

    private Dates() {
    }

    /** The time as a JSON date, its offset +0000 (parseJsonDate takes the offset off the millis). */
    public static String json(long millis) {
        return "/Date(" + millis + "+0000)/";
    }

    /** The date, or null when the text is not one. */
    static LocalDate parseBirthDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            String value = text.trim();
            Matcher iso = ISO.matcher(value);
            if (iso.lookingAt()) {
                return LocalDate.of(Integer.parseInt(iso.group(1)), Integer.parseInt(iso.group(2)),
                        Integer.parseInt(iso.group(3)));
            }
            String[] parts = value.split("/");
            if (parts.length != 3) {
                return null;
            }
            return LocalDate.of(Integer.parseInt(parts[2].trim()), month(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int month(String text) {
        if (text.matches("\\d+")) {
            return Integer.parseInt(text);
        }
        String prefix = text.toLowerCase(Locale.ROOT);
        prefix = prefix.substring(0, Math.min(3, prefix.length()));
        for (int i = 0; i < MONTHS.length; i++) {
            for (String name : MONTHS[i]) {
                if (name.equals(prefix)) {
                    return i + 1;
                }
            }
        }
        throw new IllegalArgumentException("not a month: " + text);
    }
}
