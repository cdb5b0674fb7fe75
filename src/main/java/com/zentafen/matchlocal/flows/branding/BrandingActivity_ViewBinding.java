/*
 * Connects BrandingActivity to its inflated layout. The constructor looks up the required views,
 * assigns the activity's view fields and wires three debounced click handlers to the sign-up,
 * login and logo methods; it also reads the animation duration resource. unbind clears the fields
 * and listeners and may be called only once.
 */
package com.zentafen.matchlocal.flows.branding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class BrandingActivity_ViewBinding implements Unbinder {
  private BrandingActivity target;

  private View signupButtonView;

  private View loginButtonView;

  private View brandLogoView;

  /**
   * Utils.findRequiredView fails for any missing id, so both branding layouts must contain every
   * view looked up here.
   */
  public BrandingActivity_ViewBinding(final BrandingActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'mSignUpButton' and method 'onSignupClicked'");
    target.mSignUpButton = Utils.castView(view, R.id.btn_signup, "field 'mSignUpButton'", Button.class);
    signupButtonView = view;
    j.a(signupButtonView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignupClicked(v);
      }
    });
    target.mBgImageView = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'mBgImageView'", ImageView.class);
    target.mBgImageView2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'mBgImageView2'", ImageView.class);
    // The login view is found with a description naming only the method, but it is still cast and
    // stored in mBtnLogin.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginButtonView = view;
    j.a(loginButtonView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_brand_logo, "method 'onBrandLogoClicked'");
    brandLogoView = view;
    j.a(brandLogoView, new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBrandLogoClicked();
      }
    });
    // Reads the integer resource itself, since the annotated field cannot load its value on its
    // own.
    Context context = source.getContext();
    target.mAnimationDuration = context.getResources().getInteger(R.integer.branding_parallax_animation_duration);
  }

  @Override
  public void unbind() {
    BrandingActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mSignUpButton = null;
    target.mBgImageView = null;
    target.mBgImageView2 = null;
    target.mBtnLogin = null;

    signupButtonView.setOnClickListener(null);
    signupButtonView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    brandLogoView.setOnClickListener(null);
    brandLogoView = null;
  }
}
