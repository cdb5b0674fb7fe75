/*
 * Wires MessagesActivity's annotated fields and click handlers to views in the inflated layout,
 * and removes the click wiring on unbind. Each lookup uses the ButterKnife required-view helpers,
 * which throw an error naming the description string when an id is missing or has the wrong type.
 * Views that carry click handlers are kept in fields so unbind can clear their listeners. The
 * toolbar, overlay and phone icon are each both a field and a click target, while the hint icon is
 * bound only for its click.
 */
package com.zentafen.matchlocal.flows.messaging.thread;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.flows.messaging.thread.ui.CommonalityLayout;
import com.zentafen.matchlocal.flows.messaging.thread.ui.ComposeBoxLayout;
import com.zentafen.matchlocal.flows.messaging.thread.ui.HintOverlayLayout;
import com.zentafen.matchlocal.flows.messaging.thread.ui.MessagingToolbar;
import com.matchlatam.femmeapp.R;

/**
 * {@link MessagesActivity} view binder.
 */
public class MessagesActivity_ViewBinding implements Unbinder {
    /**
     * Messages activity view binder target.
     */
    private MessagesActivity target;
    /**
     * Messages activity toolbar view.
     */
    private View toolbarView;
    /**
     * Messages activity hint/tutorial view.
     */
    private View hintOverlayView;
    /**
     * Messages activity match phone icon.
     */
    private View matchPhoneIconView;
    /**
     * Messages activity hint idea icon.
     */
    private View hintIconView;

    /**
     * Messages activity view binder constructor.
     *
     * @param target Messages activity view binder target.
     * @param source Messages activity view binder source.
     */
    public MessagesActivity_ViewBinding(final MessagesActivity target, View source) {
        this.target = target;

        View view;
        target.threadListRecyclerView = Utils.findRequiredViewAsType(source, R.id.messages_thread_list, "field 'threadListRecyclerView'", RecyclerView.class);
        target.communicationStartersRecyclerView = Utils.findRequiredViewAsType(source, R.id.communication_starter_recycler_view, "field 'communicationStartersRecyclerView'", RecyclerView.class);
        // Uses findRequiredView and then castView instead of findRequiredViewAsType, because the
        // untyped view is also kept for the click listener.
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onToolBarClicked'");
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", MessagingToolbar.class);
        toolbarView = view;
        // The debouncing listener ignores a repeat click that comes before the previous one has
        // been released, so a fast double tap calls the handler once.
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Here target is the final constructor parameter, not the field, so this call
                // still reaches the activity after unbind nulls the field.
                target.onToolBarClicked();
            }
        });

        target.commonalityLayout = Utils.findRequiredViewAsType(source, R.id.commonalities_layout, "field 'commonalityLayout'", CommonalityLayout.class);
        target.composeBoxLayout = Utils.findRequiredViewAsType(source, R.id.composeBoxLayout, "field 'composeBoxLayout'", ComposeBoxLayout.class);

        view = Utils.findRequiredView(source, R.id.hintOverlay, "field 'hintOverlayLayout' and method 'onHintOverlayClicked'");
        target.hintOverlayLayout = Utils.castView(view, R.id.hintOverlay, "field 'hintOverlayLayout'", HintOverlayLayout.class);
        hintOverlayView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHintOverlayClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.matchphone_icon, "field 'matchphoneIcon' and method 'onMatchPhoneIconClicked'");
        target.matchphoneIcon = Utils.castView(view, R.id.matchphone_icon, "field 'matchphoneIcon'", ImageButton.class);
        matchPhoneIconView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMatchPhoneIconClicked();
            }
        });

        // No field is assigned; this view is looked up only to route its clicks to
        // onIdeaIconInTutorialClicked.
        view = Utils.findRequiredView(source, R.id.conversation_starters_hint_icon, "method 'onIdeaIconInTutorialClicked'");
        hintIconView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIdeaIconInTutorialClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Only the target reference and the four click views are cleared; view fields already set
        // on the activity keep their values.
        target = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        toolbarView.setOnClickListener(null);
        toolbarView = null;

        hintOverlayView.setOnClickListener(null);
        hintOverlayView = null;

        matchPhoneIconView.setOnClickListener(null);
        matchPhoneIconView = null;

        hintIconView.setOnClickListener(null);
        hintIconView = null;
    }
}
