package com.zentafen.matchlocal.flows.newonboarding.widget.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.matchlatam.femmeapp.R;

import java.util.List;

/**
 * The list inside a WheelPicker. Its PickerUIAdapter pads the items with two empty rows at each
 * end; the centre row is the selected one. Adapter positions here count the padding rows.
 */
public class WheelPickerListView extends ListView {

    private PickerUIAdapter pickerUIAdapter;
    private ListItemClickListener listItemClickListener;

    public WheelPickerListView(Context context) {
        super(context);
    }

    public WheelPickerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelPickerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PickerUIAdapter getPickerUIAdapter() {
        return pickerUIAdapter;
    }

    /**
     * Shows the items with the one at selectedPosition in the centre row. The first visible row is
     * startPosition.
     */
    public void setItems(Context context, List<String> items, int startPosition, int selectedPosition, boolean itemsClickable) {
        pickerUIAdapter = new PickerUIAdapter(context, R.layout.newonboarding_wheel_picker_item, items, selectedPosition, itemsClickable, false);
        setAdapter(pickerUIAdapter);
        setSelection(startPosition);
        setNewPositionPicker(pickerUIAdapter.getSelectedPosition());
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int oldPosition = pickerUIAdapter.getSelectedPosition();
                pickerUIAdapter.setSelectedPosition(position);
                if (listItemClickListener != null) {
                    // The listener gets item positions, without the two leading padding rows.
                    listItemClickListener.onItemClick(oldPosition - 2, position - 2, pickerUIAdapter.getItem(position - 2));
                }
            }
        });
    }

    /**
     * The adapter position of the centre (selected) row.
     */
    public int getCenterPosition() {
        return pickerUIAdapter != null ? pickerUIAdapter.getSelectedPosition() : -1;
    }

    /**
     * Moves the selection to the given adapter position and scrolls it into the centre row.
     */
    public void setNewPositionPicker(int position) {
        if (pickerUIAdapter == null) {
            return;
        }
        pickerUIAdapter.setSelectedPosition(position);
        setSelection(Math.max(0, position - 2));
    }

    public void setOnItemClickListener(ListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    public interface ListItemClickListener {
        void onItemClick(int oldPosition, int position, String itemText);
    }
}
