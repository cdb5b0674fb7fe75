/*
 * Binds ConversationsFragment's view fields from the inflated root and wires the banner and
 * go-button clicks to its handlers; unbind clears them. The list and the swipe layout are
 * required. The three banner views and the go button are looked up without that requirement, so a
 * layout lacking them leaves the fields null and adds no listener.
 */
package com.zentafen.matchlocal.flows.messaging.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class ConversationsFragment_ViewBinding implements Unbinder {
  private ConversationsFragment target;

  public ConversationsFragment_ViewBinding(final ConversationsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or of another type; the description
    // string names the field in that error.
    target.conversationsListView = Utils.findRequiredViewAsType(source, R.id.conversations_list_view, "field 'conversationsListView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // Plain findViewById may return null, so the click listener is attached only when the banner
    // exists.
    view = source.findViewById(R.id.rff_header_banner);
    target.mRFFBannerAd = view;
    if (view != null) {
      this.rffBannerView = view;
      // DebouncingOnClickListener drops rapid repeat clicks, so one tap runs the handler once.
      j.a(this.rffBannerView, new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onRffPurchaseAdClicked();
        }
      });
    }
    target.mRFFBannerAdText = Utils.findOptionalViewAsType(source, R.id.rff_text_body, "field 'mRFFBannerAdText'", TextView.class);
    target.mRFFBannerAdIcon = Utils.findOptionalViewAsType(source, R.id.icon_rff, "field 'mRFFBannerAdIcon'", ImageView.class);
    view = source.findViewById(R.id.rff_banner_go_btn);
    if (view != null) {
      this.rffGoButton = view;
      j.a(this.rffGoButton, new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onRffAdGoClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    ConversationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.conversationsListView = null;
    target.swipeRefreshLayout = null;
    target.mRFFBannerAd = null;
    target.mRFFBannerAdText = null;
    target.mRFFBannerAdIcon = null;

    // Guarded because either view may have been absent at bind time.
    if (this.rffBannerView != null) {
      this.rffBannerView.setOnClickListener(null);
    }
    if (this.rffGoButton != null) {
      this.rffGoButton.setOnClickListener(null);
    }
  }

  private View rffBannerView;

  private View rffGoButton;
}
