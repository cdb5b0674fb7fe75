/*
 * Butter Knife-style binder for the tutorial dialog. The constructor looks up the required views
 * in source, fills the pager and indicator fields on the fragment, and attaches debouncing click
 * listeners that call onCloseClicked and onLetsGoClicked. unbind clears the fragment's fields and
 * the button listeners, and it may run only once.
 */
package com.zentafen.matchlocal.flows.missedconnection.introduction;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;
import com.viewpagerindicator.CirclePageIndicator;

public class FragmentTutorial_ViewBinding implements Unbinder {
    private FragmentTutorial target;

    private View closeButton;
    private View letsGoButton;

    public FragmentTutorial_ViewBinding(final FragmentTutorial target, View source) {
        this.target = target;

        target.mTutorialViewPager = Utils.findRequiredViewAsType(source, R.id.tutorialViewPager, "field 'mTutorialViewPager'", ViewPager.class);
        target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);

        // The button views are kept in fields so unbind can detach their listeners later.
        closeButton = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
        j.a(closeButton, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });

        letsGoButton = Utils.findRequiredView(source, R.id.button_lets_go, "method 'onLetsGoClicked'");
        j.a(letsGoButton, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLetsGoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentTutorial target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTutorialViewPager = null;
        target.mCirclePageIndicator = null;

        // Removing the listeners stops the buttons from keeping the fragment reachable through the
        // anonymous classes.
        closeButton.setOnClickListener(null);
        closeButton = null;
        letsGoButton.setOnClickListener(null);
        letsGoButton = null;
    }
}
