/*
 * Formatting and styling helpers for NumberPicker and DatePicker. formatRange builds display
 * strings for a range of integer hundredths. The tint methods use reflection on private framework
 * fields to replace the selection divider drawable, and tintDatePicker finds the layout holding
 * the three spinner pickers and passes each one to tintDivider.
 */
package com.zentafen.matchlocal.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.matchlatam.femmeapp.R;

import java.lang.reflect.Field;
import java.text.DecimalFormat;

public class PickerStyler {

    public static String[] formatRange(int start, int end) {

        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // The length is end - start + 1, so both ends are included; an end below start - 1 gives a
        // negative size and throws.
        String[] array = new String[end - start + 1];

        for (int i = 0; i < array.length; i++) {
            // Each integer is read as hundredths: start 150 and end 152 give "1.50", "1.51",
            // "1.52", and "#0.00" keeps at least one integer digit and exactly two decimals.
            Double value = (start + i) / 100.00;
            array[i] = decimalFormat.format(value);
        }

        return array;
    }

    @TargetApi(21)
    public static void tintDivider(NumberPicker picker, Context context) {

        // Scans NumberPicker's declared fields for mSelectionDivider and sets the app drawable
        // into it; if the field is absent nothing changes, and a failure to set it is only
        // printed.
        for (Field f : NumberPicker.class.getDeclaredFields()) {
            if (f.getName().equals("mSelectionDivider")) {
                f.setAccessible(true);
                try {
                    // Before API 21 the getDrawable without a theme is used, because the overload
                    // that takes a theme does not exist there.
                    if (Build.VERSION.SDK_INT < 21) {
                        f.set(picker, context.getResources().getDrawable(R.drawable.numberpicker_divider));
                    } else {
                        f.set(picker, context.getResources().getDrawable(R.drawable.numberpicker_divider, context.getTheme()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /*
       Styles the divider in DatePickers through reflection
     */
    public static void tintDatePicker(DatePicker datePicker, final Context context) {
        // Any exception, including a failed cast or a missing delegate, is swallowed by the catch
        // at the end and leaves the picker unstyled.
        try {
            DatePicker mDatePicker;
            Field f[] = datePicker.getClass().getDeclaredFields();
            mDatePicker = datePicker;

            // Before API 21 the spinner layout is read from mSpinners on the picker itself; from
            // 21 on it is read from the mSpinners field of the object held in mDelegate.
            if (Build.VERSION.SDK_INT < 21) {
                for (Field field : f) {
                    if ("mSpinners".equals(field.getName())) {
                        field.setAccessible(true);

                        LinearLayout linearLayout = (LinearLayout) field.get(mDatePicker); //SpinnerLayout (i.e. month day yr spinners)
                        tintSpinners(linearLayout, context);
                        break;
                    }
                }
            } else {
                for (Field field : f) {
                    if ("mDelegate".equals(field.getName())) {

                        field.setAccessible(true);
                        Object obj = field.get(mDatePicker);
                        Field f2[] = obj.getClass().getDeclaredFields();
                        for (Field field2 : f2) {
                            if ("mSpinners".equals(field2.getName())) {
                                field2.setAccessible(true);

                                LinearLayout spinners = (LinearLayout) field2.get(obj); //SpinnerLayout (i.e. month day yr spinners)
                                tintSpinners(spinners, context);
                                // This break only leaves the inner field loop, so the outer loop
                                // keeps scanning the picker's remaining fields.
                                break;
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            //date picker crashed so don't do anything.
        }
    }

    /**
     * Treats the first three children, named here month, day and year, as NumberPickers and gives
     * each the same divider; a child of another type throws ClassCastException, which the catch in
     * tintDatePicker absorbs.
     */
    private static void tintSpinners(LinearLayout spinners, Context context) {
        NumberPicker monthNp = (NumberPicker) spinners.getChildAt(0);
        tintDivider(monthNp, context);
        NumberPicker dayNp = (NumberPicker) spinners.getChildAt(1);
        tintDivider(dayNp, context);
        NumberPicker yearNp = (NumberPicker) spinners.getChildAt(2);
        tintDivider(yearNp, context);
    }

}
