/*
 * Builds styled text: formatSpanned works like String.format but inserts Spanned arguments for %s
 * unchanged so their styling survives, boldText wraps a string in a bold span, and buildNameLabels
 * uses boldText to split common attributes into a main label and a separate last item.
 */
package com.zentafen.matchlocal.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import com.zentafen.android.networklib.util.CommonInterestMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanUtils {

    public static SpannedString formatSpanned(CharSequence text, Object... args) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        final Locale locale = Locale.getDefault();

        for (int i = 0, count = -1; i < ssb.length(); ) {
            final Matcher m = FORMAT_PATTERN.matcher(ssb);
            if (!m.find(i)) {
                break;
            }

            final int start = m.start();
            final int end = m.end();
            final String index = m.group(1);
            final String flags = m.group(2);
            final String conversion = m.group(3);

            CharSequence sub;
            switch (conversion) {
                // %% and %n take no argument and leave the argument counter alone.
                case "%":
                    sub = "%";
                    break;
                case "n":
                    sub = "\n";
                    break;
                default:
                    int posArg;
                    // A plain specifier takes the next argument (count starts at -1, so the first
                    // is args[0]); "<" reuses the position last taken by a plain specifier; "n$"
                    // takes args[n-1], so "%2$s" reads args[1]. Explicit indexes leave count
                    // unchanged.
                    switch (index) {
                        case "":
                            count++;
                            posArg = count;
                            break;
                        case "<":
                            posArg = count;
                            break;
                        default:
                            posArg = Integer.parseInt(index.substring(0, index.length() - 1)) - 1;
                    }
                    final Object arg = args[posArg];
                    if (conversion.equals("s") && arg instanceof Spanned) {
                        sub = (Spanned) arg;
                    } else {
                        // Non-Spanned values, and any conversion other than s, are formatted by
                        // rebuilding just this one specifier with its flags and the default
                        // locale.
                        sub = String.format(locale, "%" + flags + conversion, arg);
                    }
                    break;
            }

            // Searching resumes right after the inserted text, so a % inside a substituted value,
            // such as the one produced by %%, is never parsed as a new specifier.
            ssb.replace(start, end, sub);
            // continue searching after the inserted text
            i = start + sub.length();
        }

        return new SpannedString(ssb);
    }

    /**
     * Group 1 is the argument index, group 2 any run of flag, width and precision characters,
     * group 3 the conversion: one letter other than t or T, a %, or t/T followed by a letter for
     * date and time.
     */
    private static final Pattern FORMAT_PATTERN = Pattern.compile(
            "%([0-9]+\\$|<?)" + //       argument index: "n$", "<" or none
                    "([^a-zA-z%]*)" + //     flags -> (-, #, +, 0)
                    "([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])"); //    conversion -> (a, A, b, B, c, C, d, f, g, h, H, n ...)

    public static SpannableStringBuilder boldText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Keeps attributes whose isCommon is true, in order, up to maxSelectionCount, and returns
     * [main label, last item], both bold. Zero matches give two empty builders, one fills only the
     * main label, and two go one per slot; with A, B, C, D the main label is "A, B, C" and the
     * second slot "D".
     */
    public static CharSequence[] buildNameLabels(
            ArrayList<CommonInterestMap> attributes, int maxSelectionCount) {
        List<CommonInterestMap> selection = new ArrayList<>();
        for (CommonInterestMap attribute : attributes) {
            if (attribute.isCommon() && selection.size() < maxSelectionCount) {
                selection.add(attribute);
            }
        }

        SpannableStringBuilder[] builders = new SpannableStringBuilder[] {
                new SpannableStringBuilder(), //    main label
                new SpannableStringBuilder() //     designator
        };

        switch (selection.size()) {
            case 0:
                break;
            case 1:
                builders[0] = boldText(selection.get(0).getText());
                break;
            case 2:
                builders[0] = boldText(selection.get(0).getText());
                builders[1] = boldText(selection.get(1).getText());
                break;
            default:
                final int designatorIndex = selection.size() - 1;
                final CommonInterestMap designator = selection.get(designatorIndex);
                builders[1] = boldText(designator.getText());

                for (int i = 0; i < selection.size() - 2; i++) {
                    CommonInterestMap nameSelection = selection.get(i);
                    builders[0].append(boldText(nameSelection.getText())).append(", ");
                }

                CommonInterestMap lastName = selection.get(designatorIndex - 1);
                builders[0].append(boldText(lastName.getText()));
        }

        return builders;
    }
}
