/*
 * Abstract base that holds the views of a registration layout as final public fields, each
 * assigned once from a constructor argument. It also declares setters for two bound variables, a
 * BirthdayGenderViewModel and a BirthdaySpinnerAction. A concrete subclass locates the views,
 * passes them to the constructor and implements both setters.
 */
package com.zentafen.matchlocal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayGenderViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.BirthdaySpinnerAction;

public abstract class RegistrationBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout contentPanel;
    @NonNull
    public final TextView contentTitle;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final Button quaternaryButton;
    @NonNull
    public final LinearLayout buttonsPanel;
    @NonNull
    public final Button skipButton;
    @NonNull
    public final LinearLayout optionsPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout footerPanel;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView contentBody;
    @NonNull
    public final TextView contentCaption;
    @NonNull
    public final LinearLayout progressPanel;
    @NonNull
    public final TextView progressText;

    /**
     * Declared for subclasses to hold the bound models; this class itself never reads or writes
     * either field.
     */
    protected BirthdayGenderViewModel registrationHandler;

    protected BirthdaySpinnerAction formViewModel;

    protected RegistrationBaseBinding(DataBindingComponent component, View parent, int max,
                                      ImageView imageView, Button button, Button secondaryButton,
                                      Button tertiaryButton, Button quaternaryButton,
                                      LinearLayout buttonsPanel, Button skipButton, LinearLayout optionsPanel,
                                      TextView titleText, Button actionButton, TextView subtitleText, TextView contentCaption,
                                      LinearLayout footerPanel, TextView footerText, View divider, LinearLayout linearLayout,
                                      TextView contentTitle, TextView contentBody, TextView contentFooter,
                                      LinearLayout progressPanel, TextView progressText)
    {
        // max goes to ViewDataBinding as the number of observable slots the subclass may register
        // with updateRegistration.
        super(component, parent, max);
        // Arguments are matched by position, not by name. imageView becomes backIcon, button
        // becomes primaryButton and linearLayout becomes contentPanel. The contentCaption
        // parameter becomes captionText, and contentFooter becomes contentCaption. Keep this order
        // when changing the signature or a subclass call.
        this.backIcon = imageView;
        this.primaryButton = button;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.buttonsPanel = buttonsPanel;
        this.skipButton = skipButton;
        this.optionsPanel = optionsPanel;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.captionText = contentCaption;
        this.footerPanel = footerPanel;
        this.footerText = footerText;
        this.divider = divider;
        this.contentPanel = linearLayout;
        this.contentTitle = contentTitle;
        this.contentBody = contentBody;
        this.contentCaption = contentFooter;
        this.progressPanel = progressPanel;
        this.progressText = progressText;
    }

    public abstract void setRegistrationHandler(@Nullable BirthdayGenderViewModel handler);
    public abstract void setFormViewModel(@Nullable BirthdaySpinnerAction viewModel);
}
