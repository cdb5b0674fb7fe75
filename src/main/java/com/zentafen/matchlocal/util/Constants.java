package com.zentafen.matchlocal.util;

/**
 * Fixed values shared by several screens.
 */
public final class Constants {

    /**
     * Discount percentage from which a product-rate discount counts as reached (MiscUtils).
     */
    public static final int DISCOUNT_PERCENTAGE_LIMIT = 50;

    /**
     * How many times a flagged dialog is shown before it stops being displayed.
     */
    public static final int FLAGS_DIALOGS_COUNT_TILL_STOP_DISPLAYING = 3;

    private Constants() {
    }

    /**
     * Height ranges in centimetres of the metric sites: the picker range (min, max), the slider
     * range (minValue, maxValue) and the default search-filter bounds (lowerHeightCm, upperHeightCm).
     */
    public enum HEIGHT_RANGE {
        BRA(140, 220, 140, 220, 150, 200);

        public final int min;
        public final int max;
        public final int minValue;
        public final int maxValue;
        public final int lowerHeightCm;
        public final int upperHeightCm;

        HEIGHT_RANGE(int min, int max, int minValue, int maxValue, int lowerHeightCm, int upperHeightCm) {
            this.min = min;
            this.max = max;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.lowerHeightCm = lowerHeightCm;
            this.upperHeightCm = upperHeightCm;
        }
    }
}
