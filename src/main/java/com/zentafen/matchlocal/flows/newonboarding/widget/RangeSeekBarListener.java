package com.zentafen.matchlocal.flows.newonboarding.widget;

/**
 * Receives the moves of a RangeSeekBar's thumbs: the thumb's index and its new position on the
 * scale.
 */
public interface RangeSeekBarListener {
    void onValueChanged(RangeSeekBar rangeSeekBar, int thumbIndex, int thumbValue);

    void onStartTrackingTouch(RangeSeekBar rangeSeekBar, int thumbIndex, int thumbValue);

    void onStopTrackingTouch(RangeSeekBar rangeSeekBar, int thumbIndex, int thumbValue);
}
