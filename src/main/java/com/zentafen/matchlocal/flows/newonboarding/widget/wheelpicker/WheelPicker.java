/*
 * A compound wheel-style picker view that inflates its own layout, forwards item lists and a
 * clickable flag to the inner WheelPickerListView, and moves the centered item up or down one row
 * at a time. The item list passed in is unpadded, while indexes seen by PickerUIAdapter include
 * two empty padding entries at each end. For that reason setSelection adds 2 before handing a
 * position to the adapter, and moveUp and moveDown keep targets away from the padded ends.
 * setItemsClickable stores its flag, so calling it before items exist still takes effect when
 * setItemsWithSelection passes the flag to the list.
 */
package com.zentafen.matchlocal.flows.newonboarding.widget.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.matchlatam.femmeapp.R;

import java.util.List;

public class WheelPicker extends RelativeLayout {

    /**
     * Kept for inflating the layout and loading the selection animation after construction.
     */
    private Context context;
    private WheelPickerListView listView;
    private View pickerLayout;
    /**
     * Stored here as well as on the adapter because the adapter may not exist yet;
     * setItemsWithSelection reads this field when items arrive.
     */
    private boolean itemsClickable = true;
    private ItemClickListener itemClickListener;

    /**
     * The one- and two-argument constructors chain down to the three-argument one with a null
     * attribute set and a default style of 0, so layout inflation happens once, in the last
     * constructor.
     */
    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot set to true, inflate returns the root passed in, which is this view.
        // The lookups below therefore search the children that were just added.
        View includeParent = layoutInflater.inflate(R.layout.newonboarding_wheel_picker, this, true);

        pickerLayout = includeParent.findViewById(R.id.wheel_picker_layout);
        listView = (WheelPickerListView) includeParent.findViewById(R.id.wheelPickerListView);

        // When the list has no adapter yet, this only records the flag.
        setItemsClickable(itemsClickable);

    }

    public void setItemsClickable(boolean clickable) {
        this.itemsClickable = clickable;

        // Both null checks are needed because this runs during construction, before any adapter is
        // set.
        if (listView != null && listView.getPickerUIAdapter() != null) {
            listView.getPickerUIAdapter().setClickable(clickable);
        }
    }

    public void setItems(Context context, List<String> items) {
        if (items != null) {
            // Integer division picks the middle element, so 5 items give 2 and 4 items give 2.
            int selectedPosition = items.size() / 2;
            setItemsWithSelection(context, items, 0, selectedPosition);
        }
    }

    /**
     * A null list is ignored, which leaves any earlier items in place.
     */
    public void setItemsWithSelection(Context context, List<String> items, int startPosition, int selectedPosition) {
        if (items != null)
            listView.setItems(context, items, startPosition, selectedPosition, itemsClickable);
    }

    public void moveUp() {

        int posicao = listView.getCenterPosition();
        Log.i("POSICAO", "posicao do picker" + " " + posicao);
        // PickerUIAdapter places its first real item at index 2, after two padding entries. This
        // guard keeps the target at 2 or above.
        if (posicao > 2)
            listView.setNewPositionPicker((posicao - 1));
    }

    public void moveDown() {

        int posicao = listView.getCenterPosition();
        int quantidadeTotalItens = listView.getCount();

        Log.i("POSICAO", "posicao do picker" + " " + posicao + " " + "Count" + " = " + listView.getCount());
        // The target is at most getCount() - 3. For 5 items padded to 9, that is 6, the last real
        // entry before the two trailing pads.
        if (posicao < listView.getCount() - 3 && posicao >= 0)
            listView.setNewPositionPicker((posicao + 1));
    }

    /**
     * Sets a callback to handle the selected item. Whenever the user selects another item, the callback is invoked.
     *
     * @param itemClickListener the callback to invoke
     */
    public void setOnItemClickListener(final ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // The wrapper reads the field on every click rather than capturing the argument, so a
        // later call replaces the listener without re-registering with the list.
        listView.setOnItemClickListener(new WheelPickerListView.ListItemClickListener() {
            @Override
            public void onItemClick(int oldPosition, int position, String itemText) {
                if (WheelPicker.this.itemClickListener != null) {
                    WheelPicker.this.itemClickListener.onItemClick(oldPosition, position, itemText);
                } else {
                    // Because of this, passing null here makes the first item click throw instead
                    // of being ignored.
                    throw new IllegalStateException("You must assign a valid PickerUI.ItemClickListener first!");
                }
            }
        });
    }

    /**
     * To animate the picker pop up of selection
     *
     * @param position input the position
     */
    public void setSelection(final int position) {

        // The animation runs on the whole picker layout; the selection itself changes only in
        // onAnimationStart.
        Animation pickerTransition = AnimationUtils.loadAnimation(context, R.anim.wheel_picker_transition);
        pickerLayout.startAnimation(pickerTransition);

        pickerTransition.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (WheelPicker.this.listView != null && WheelPicker.this.listView.getPickerUIAdapter() != null) {
                    // The adapter index is shifted past the two leading padding entries, so
                    // position 0 highlights adapter index 2. The list's own setSelection receives
                    // the unshifted position.
                    WheelPicker.this.listView.getPickerUIAdapter().setSelectedPosition(position + 2);
                    WheelPicker.this.listView.setSelection(position);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });

    }

    /**
     * Receives both the previous and the new position along with the text of the item, as reported
     * by WheelPickerListView.
     */
    public interface ItemClickListener {
        /**
         * Invoked when a WheelPicker has been clicked.
         *
         * @param oldPosition the position number.
         * @param position    the position number.
         * @param itemText    The text of the selected item.
         */
        void onItemClick(int oldPosition, int position, String itemText);
    }

}
