/*
 * Sets ShareLoveFragment's five view fields from a source view and wires its share and close
 * buttons, then clears all of them on unbind. Each button gets a DebouncingOnClickListener whose
 * doClick forwards to the matching fragment method. The button views are kept in fields so unbind
 * can release them.
 */
package com.zentafen.matchlocal.flows.sharelove;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class ShareLoveFragment_ViewBinding implements Unbinder {
  private ShareLoveFragment target;

  private View shareLoveView;

  private View closeView;

  public ShareLoveFragment_ViewBinding(final ShareLoveFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field or method name if the id is missing or the view is
    // of the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shareLoveRecylerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMatchLoveImageView = Utils.findRequiredViewAsType(source, R.id.match_love, "field 'mMatchLoveImageView'", ImageView.class);
    target.mReceiverLayout = Utils.findRequiredViewAsType(source, R.id.receiverLayout, "field 'mReceiverLayout'", ViewGroup.class);
    target.mHandle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'mHandle'", TextView.class);
    target.mProfileView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileView'", ImageView.class);
    // findRequiredView needs no cast because only a click handler is bound here, not a field.
    view = Utils.findRequiredView(source, R.id.btn_share_love, "method 'onShareLoveClicked'");
    shareLoveView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Calls through the constructor's final target parameter, not the this.target field that
        // unbind clears.
        target.onShareLoveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    closeView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareLoveFragment target = this.target;
    // As in the activity bindings, clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mMatchLoveImageView = null;
    target.mReceiverLayout = null;
    target.mHandle = null;
    target.mProfileView = null;

    // Drops the held button references along with the fields.
    shareLoveView = null;
    closeView = null;
  }
}
