package com.zentafen.matchlocal.flows.newonboarding.widget.wheelpicker;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the caller's items between two empty padding rows at each end. Every index this adapter
 * stores or receives counts those rows.
 */
public class PickerUIAdapter extends ArrayAdapter<String> {

    private Context context;
    private boolean itemsClickable = true;
    private boolean staticStyle = false;
    private SparseIntArray edgePositions;
    private int selectedPosition;
    private List<String> items;

    public PickerUIAdapter(Context context, int textViewResource, List<String> items, int pendingSelection, boolean itemsClickable, boolean staticStyle) {
        // The superclass keeps the unpadded list, but getCount and getView are overridden to use
        // the padded copy that setItems builds.
        super(context, textViewResource, items);
        this.context = context;
        this.itemsClickable = itemsClickable;
        this.staticStyle = staticStyle;
        edgePositions = new SparseIntArray(items.size());
        setItems(items, pendingSelection);
        // Must run after setItems, because it reads the padded list. For example, 3 items give 7
        // rows and edge keys 0, 1, 5 and 6.
        addEdgePositions();
    }

    /**
     * This methods should instantiate and prepare the view for each item in the dataset.
     *
     * @param position    The position of the item within the adapter's data set of the item whose view we want.
     * @param convertView The old view to reuse, if possible.
     * @param parent      The parent that this view will eventually be attached
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.newonboarding_wheel_picker_item, parent, false);
        }

        TextView textView = ViewHolder.findCachedView(convertView, R.id.tv_item);

        textView.setText(items.get(position));

        if (!staticStyle) {
            styleItem(textView, position);
        }

        return convertView;
    }

    private void styleItem(TextView textView, int position) {
        // Rows are recycled, so the background and rotation are reset on every bind, not only when
        // they change.
        textView.setBackgroundResource(0);

        // Only the selected row and its direct neighbours stay flat. Every row two or more away is
        // tilted 60 degrees about the X axis.
        if (position == selectedPosition) {
            setTextStyle(context, textView, R.style.PickerUI_Item_Selected);
            textView.setRotationX(0);
            textView.setBackgroundResource(R.drawable.wheel_item_background);
        } else {
            /*
             * This sets the font on 3d from the selected element
             */
            if ((position - 1) == selectedPosition) {
                textView.setRotationX(0);
            } else if ((position - 2) == selectedPosition) {
                textView.setRotationX(60);
            } else if ((position + 1) == selectedPosition) {
                textView.setRotationX(0);
            } else if ((position + 2) == selectedPosition) {
                textView.setRotationX(60);
            } else {
                if (position < selectedPosition) {
                    textView.setRotationX(60);
                } else {
                    textView.setRotationX(60);
                }
            }
            setTextStyle(context, textView, R.style.PickerUI_Item_UnSelected);
        }
    }

    private void setTextStyle(Context context, TextView textView, int resId) {
        // setTextAppearance(int) exists only from API 23, so older versions need the Context
        // overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //noinspection deprecation
            textView.setTextAppearance(context, resId);
        } else {
            textView.setTextAppearance(resId);
        }
    }

    /**
     * Sets the items list with their needed padding.
     * The padding allows to have empty spaces at the start and at the end of the spinner dialog.
     *
     * @param items           The items to display.
     * @param selectedElement Index of the selected element, or -1 to select the first one.
     */
    void setItems(List<String> items, int selectedElement) {
        wrapWithPadding(items);
        // Example: -1 selects index 2, the first real item, and selectedElement 3 selects index 5.
        if (selectedElement == -1)
            selectedPosition = 2; // Padding.
        else
            selectedPosition = 2 + selectedElement; // Padding.
    }

    public void setSelectedPosition(int pendingSelection) {
        // Expects an index that includes the padding, and redraws so the selected style moves.
        selectedPosition = pendingSelection;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setClickable(boolean clickable) {
        this.itemsClickable = clickable;
    }

    /**
     * Initializes {@link #edgePositions} with the two padding positions at each end of the list.
     */
    private void addEdgePositions() {
        edgePositions.put(0, 0);
        edgePositions.put(1, 1);
        edgePositions.put(items.size() - 2, items.size() - 2);
        edgePositions.put(items.size() - 1, items.size() - 1);
    }

    private void wrapWithPadding(List<String> items) {
        String[] padding = {"", ""};
        List<String> resultItems = new ArrayList<>();
        resultItems.addAll(Arrays.asList(padding));
        resultItems.addAll(items);
        resultItems.addAll(Arrays.asList(padding));
        this.items = resultItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Only the selected item is enabled, and only while items are clickable.
     */
    @Override
    public boolean isEnabled(int position) {
        if (!itemsClickable)
            return false;

        // ListView does not deliver clicks for disabled rows, so only the selected item can be
        // clicked. Padding rows never can.
        return position == selectedPosition && super.isEnabled(position);
    }

    /**
     * Caches child views in the tag of their parent view.
     */
    public static class ViewHolder {

        /**
         * Obtains the view contained inside <code>parent</code>'s tag or searches for the view in
         * the parent if none set.
         *
         * @param parent The parent view to search views for.
         * @param viewId The child view to search.
         * @param <T>    only use on views.
         * @return The child view or null, if it couldn't be found.
         */
        public static <T extends View> T findCachedView(View parent, int viewId) {
            // This cache owns the parent's tag. Anything else stored there would fail this cast.
            SparseArray<View> map = (SparseArray<View>) parent.getTag();
            if (map == null) {
                map = new SparseArray<View>();
                parent.setTag(map);
            }

            View childView = map.get(viewId);
            // A missing view is stored as null, so it is searched for again on the next call.
            if (childView == null) {
                childView = parent.findViewById(viewId);
                map.put(viewId, childView);
            }

            return (T) childView;
        }
    }
}
