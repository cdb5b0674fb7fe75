package com.gun0912.tedpicker.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration that leaves a fixed gap after every item except the last. The gap goes below
 * each item for orientation 0 or to its right for orientation 1.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


    private int defaultPosition = -1;
    private int spacing;
    // 0: spacing below each item, 1: spacing to the right of each item
    private int orientation;


    public SpaceItemDecoration(int spacing, int orientation) {
        // Any other orientation leaves both fields at their defaults: spacing 0 and orientation 0,
        // so no gap is added.
        if (orientation == 1 || orientation == 0) {
            this.spacing = spacing;
            this.orientation = orientation;
        } else {
            new RuntimeException("mode have to  TYPE_VERTICAL or TYPE_VERTICAL");
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, android.view.View view, RecyclerView parent, RecyclerView.State state) {
        // No spacing after the last item
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            if (orientation == 0) {
                outRect.bottom = spacing;
            } else {
                outRect.right = spacing;
            }
        }

    }

}
