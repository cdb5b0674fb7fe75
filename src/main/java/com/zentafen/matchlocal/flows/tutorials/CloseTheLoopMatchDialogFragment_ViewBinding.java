package com.zentafen.matchlocal.flows.tutorials;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class CloseTheLoopMatchDialogFragment_ViewBinding implements Unbinder {
    private CloseTheLoopMatchDialogFragment target;

    private View messageView;

    private View notNowView;

    public CloseTheLoopMatchDialogFragment_ViewBinding(final CloseTheLoopMatchDialogFragment target,
            View source) {
        this.target = target;

        View view;
        target.mCloseTheLoopMatchLayout = Utils.b(source, R.id.close_the_loop_match_layout, "field 'mCloseTheLoopMatchLayout'", ViewGroup.class);
        target.mCloseTheLoopMatchText2 = Utils.b(source, R.id.close_the_loop_match_text_2, "field 'mCloseTheLoopMatchText2'", TextView.class);
        // The message view serves both as the mCloseTheLoopMatchMessage field and as the click
        // target, so it is looked up once for both.
        view = Utils.a(source, R.id.close_the_loop_match_message, "field 'mCloseTheLoopMatchMessage' and method 'onCloseTheLoopMatchMessageClicked'");
        target.mCloseTheLoopMatchMessage = Utils.c(view, R.id.close_the_loop_match_message, "field 'mCloseTheLoopMatchMessage'", TextView.class);
        messageView = view;
        // The debouncing listener drops a tap that arrives while a previous click is still
        // pending.
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void a(View clickedView) {
                target.onCloseTheLoopMatchMessageClicked();
            }
        });
        target.mCloseTheLoopMatchMe = Utils.b(source, R.id.close_the_loop_match_me, "field 'mCloseTheLoopMatchMe'", CircleImageView.class);
        target.mCloseTheLoopMatchHer = Utils.b(source, R.id.close_the_loop_match_her, "field 'mCloseTheLoopMatchHer'", CircleImageView.class);
        // Not now has no field, only its click handler.
        view = Utils.a(source, R.id.close_the_loop_match_not_now, "method 'onCloseTheLoopMatchNotNowClicked'");
        notNowView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void a(View clickedView) {
                target.onCloseTheLoopMatchNotNowClicked();
            }
        });
    }
}
