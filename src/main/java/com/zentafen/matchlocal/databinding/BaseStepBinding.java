/*
 * Declares a binding base type that holds final references to eleven views of a registration step
 * layout, each set once in the constructor and never reassigned. A subclass passes in the views
 * and the local observable count, and implements the two setters that keep a RegistrationViewModel
 * and a PrivacyTermsAction in the protected fields.
 */
package com.zentafen.matchlocal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zentafen.matchlocal.flows.registration.viewmodel.RegistrationViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.PrivacyTermsAction;

public abstract class BaseStepBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;
  @NonNull
  public final CoordinatorLayout rootCoordinator;
  @NonNull
  public final View separatorView;
  @NonNull
  public final TextView headerTitle;
  @NonNull
  public final EditText passwordField;
  @NonNull
  public final View dividerView;
  @NonNull
  public final LottieAnimationView animationView;
  @NonNull
  public final ScrollView scrollContainer;
  @NonNull
  public final TextView hintLabel;
  @NonNull
  public final EditText inputField;
  @NonNull
  public final View footerView;
  /**
   * Protected so that setter implementations can store the view model here; it stays null until a
   * setter assigns it.
   */
  protected RegistrationViewModel viewModel;
  protected PrivacyTermsAction emailModel;

  /**
   * Each view argument is stored as given into its matching final field. localFieldCount, the root
   * view and the component go straight to ViewDataBinding.
   */
  protected BaseStepBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
                            Button submitButton, CoordinatorLayout rootCoordinator,
                            View separatorView, TextView headerTitle, EditText passwordField,
                            View dividerView, LottieAnimationView animationView,
                            ScrollView scrollContainer, TextView hintLabel, EditText inputField,
                            View footerView) {
    super(bindingComponent, root_, localFieldCount);
    this.submitButton = submitButton;
    this.rootCoordinator = rootCoordinator;
    this.separatorView = separatorView;
    this.headerTitle = headerTitle;
    this.passwordField = passwordField;
    this.dividerView = dividerView;
    this.animationView = animationView;
    this.scrollContainer = scrollContainer;
    this.hintLabel = hintLabel;
    this.inputField = inputField;
    this.footerView = footerView;
  }

  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);
  public abstract void setEmailModel(@Nullable PrivacyTermsAction emailModel);
}
