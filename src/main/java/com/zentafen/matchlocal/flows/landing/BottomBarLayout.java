/*
 * Bottom navigation bar with five tabs, inflated from bottombar_layout into this LinearLayout.
 * Four parallel id arrays hold each tab's image, label, badge and container by index, so index 0
 * is home and 4 is me in every array. Every constructor calls init, which passes each container to
 * j.a together with the shared tabClickListener. A click maps the container id back to an index,
 * marks that tab selected and reports the index to the listener set through
 * setBottomBarItemSelectedListener. Badges are shown, hidden or given a count using the same
 * index.
 */
package com.zentafen.matchlocal.flows.landing;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.matchlatam.femmeapp.R;

import java.util.Arrays;

public class BottomBarLayout extends LinearLayout {

    private static final int[] imageIds = {
            R.id.imgHome,
            R.id.imgDiscover,
            R.id.imgMessages,
            R.id.imgNotifications,
            R.id.imgMe,
    };

    private static final int[] textIds = {
            R.id.txtHome,
            R.id.txtDiscover,
            R.id.txtMessages,
            R.id.txtNotifications,
            R.id.txtMe,
    };

    private static final int[] badgeIds = {
            R.id.dotHome,
            R.id.dotDiscover,
            R.id.badgeMessages,
            R.id.dotNotifications,
            R.id.dotMe,
    };

    /**
     * Boxed Integer so that Arrays.asList gives a List<Integer> whose indexOf can match the boxed
     * view id. With int[] the list would hold a single array element.
     */
    private static final Integer[] containerIds = {
            R.id.containerHome,
            R.id.containerDiscover,
            R.id.containerMessages,
            R.id.containerNotifications,
            R.id.containerMe,
    };

    private BottomBarItemSelectedListener itemSelectedListener;

    private OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // An id not found in containerIds gives -1, so setSelected deselects every tab and the
            // listener receives -1.
            int position = Arrays.asList(containerIds).indexOf(v.getId());
            setSelected(position);
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(position);
            }
        }
    };

    public BottomBarLayout(Context context) {
        super(context);
        init();
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi (Build.VERSION_CODES.LOLLIPOP)
    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.bottombar_layout, this);
        for (int containerId : containerIds) {
            j.a(findViewById(containerId), tabClickListener);

            // On regional sites below Lollipop, each container's background is removed by setting
            // resource 0.
            if (FeatureToggle.isAnyRegionalSite() && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                findViewById(containerId).setBackgroundResource(0);
            }
        }
    }

    protected void setSelected(int selectedIndex) {
        // Selects only the tab at selectedIndex and clears all the others. An index outside 0 to 4
        // leaves no tab selected.
        for (int i = 0; i < imageIds.length; i++) {
            ImageView imgView = (ImageView) findViewById(imageIds[i]);
            TextView txtView = (TextView) findViewById(textIds[i]);

            if (i == selectedIndex) {
                imgView.setSelected(true);
                txtView.setSelected(true);
            } else {
                imgView.setSelected(false);
                txtView.setSelected(false);
            }
        }
    }

    void setBottomBarItemSelectedListener(BottomBarItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    void showBadge(int index) {
        // index must be 0 to 4; otherwise badgeIds throws ArrayIndexOutOfBoundsException. The same
        // holds for hideBadge.
        findViewById(badgeIds[index]).setVisibility(View.VISIBLE);
    }

    void hideBadge(int index) {
        findViewById(badgeIds[index]).setVisibility(View.GONE);
    }

    public void setBadgeCount(int index, int count) {
        // Only the messages and notifications tabs show a count
        if (index != 2 && index != 3) {
            return;
        }

        // Cast to TextView, so the badge views at indexes 2 and 3 must be TextViews.
        TextView badgeView = (TextView) findViewById(badgeIds[index]);

        String txtCount;
        // Counts above 99 are capped: 150 shows "99+" while 99 shows "99". Zero and negative
        // counts are shown as their number and still make the badge visible.
        if (count > 99) {
            txtCount = "99+";
        } else {
            txtCount = String.valueOf(count);
        }

        badgeView.setText(txtCount);
        badgeView.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the tab index from tabClickListener after the bar has already updated its
     * selection.
     */
    interface BottomBarItemSelectedListener {
        void onItemSelected(int position);
    }
}
