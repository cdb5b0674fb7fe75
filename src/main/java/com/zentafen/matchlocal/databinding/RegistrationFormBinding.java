/*
 * Binds a form layout to two models. A LoginViewModel's observables, text watchers, strings and
 * click handlers drive three edit texts, three text views, a prompt, a loading animation and a
 * next button. A SignInViewModel supplies one listener used for three panels. Model setters and
 * observable callbacks only OR bits into dirtyFlags and request a rebind. executeBindings takes
 * and clears the flags under the lock, reads every value whose mask matches, and then writes only
 * those views. Bits 0x1 to 0x20 follow observable slots 0 to 5, 0x40 and 0x80 the two models,
 * 0x100 to 0x800 single LoginViewModel properties, and 0x1000 a full invalidate.
 */
package com.zentafen.matchlocal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zentafen.matchlocal.flows.login.viewmodel.LoginViewModel;
import com.zentafen.matchlocal.flows.login.viewmodel.actions.SignInViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.BindingAdapters;
import com.matchlatam.femmeapp.R;

public class RegistrationFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Views found by id take slots 13 to 19. Slots 0 to 12 are the views whose tags the
        // constructor clears.
        viewIdIndexes.put(R.id.titleView, 13);
        viewIdIndexes.put(R.id.header, 14);
        viewIdIndexes.put(R.id.emailSeparator, 15);
        viewIdIndexes.put(R.id.passwordSeparator, 16);
        viewIdIndexes.put(R.id.birthday_title, 17);
        viewIdIndexes.put(R.id.calendarPickerPanel, 18);
        viewIdIndexes.put(R.id.postal_codeSeparator, 19);
    }

    // views
    @NonNull
    public final LinearLayout calendarPickerPanel;
    @NonNull
    public final LinearLayout postalCodePanel;
    @NonNull
    public final LinearLayout birthdayPanel;
    @NonNull
    public final TextView postalCodeValue;
    @NonNull
    public final TextView birthdayValue;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final View emailSeparator;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final View passwordSeparator;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final EditText postalCodeField;

    // cached click listeners
    private SignUpClickListener signUpListener;
    private BackClickListener backListener;
    private NextClickListener nextListener;

    // watchers currently attached to the text fields
    private TextWatcher boundEmailWatcher;
    private TextWatcher boundPasswordWatcher;
    private TextWatcher boundPostalCodeWatcher;

    @NonNull
    public final LinearLayout passwordPanel;
    @NonNull
    public final TextView passwordLabel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    private final RelativeLayout rootLayout;

    // texts
    @NonNull
    public final TextView promptText;

    // labels
    @NonNull
    public final TextView birthdayTitle;

    @Nullable
    private SignInViewModel signInViewModel;

    @NonNull
    public final View postalCodeSeparator;
    @Nullable
    private LoginViewModel loginViewModel;

    // flags to determine if views have been dirtied
    private long dirtyFlags = -1L;

    public RegistrationFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root){
        // Seven observable slots: 0 to 5 for the LoginViewModel's observable fields and 6 for the
        // LoginViewModel itself.
        super(bindingComponent, root, 7);
        // An array of 20 covers slots 0 to 19 from the tags and the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includedLayouts, viewIdIndexes);

        birthdayTitle = (TextView) bindings[17];
        calendarPickerPanel = (LinearLayout) bindings[18];

        postalCodePanel = (LinearLayout) bindings[6];
        postalCodePanel.setTag(null);

        postalCodeValue = (TextView) bindings[7];
        postalCodeValue.setTag(null);

        emailSeparator = (View) bindings[15];
        headerText = (TextView) bindings[14];

        promptText = (TextView) bindings[1];
        promptText.setTag(null);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        passwordPanel = (LinearLayout) bindings[4];
        passwordPanel.setTag(null);

        passwordLabel = (TextView) bindings[5];
        passwordLabel.setTag(null);

        emailField = (EditText) bindings[3];
        emailField.setTag(null);

        passwordSeparator = (View) bindings[16];

        passwordField = (EditText) bindings[10];
        passwordField.setTag(null);

        postalCodeSeparator = (View) bindings[19];

        loadingAnimation = (LottieAnimationView) bindings[12];
        loadingAnimation.setTag(null);

        nextButton = (Button) bindings[11];
        nextButton.setTag(null);

        titleView = (TextView) bindings[13];

        postalCodeField = (EditText) bindings[2];
        postalCodeField.setTag(null);

        birthdayPanel = (LinearLayout) bindings[8];
        birthdayPanel.setTag(null);

        birthdayValue = (TextView) bindings[9];
        birthdayValue.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000, the full-invalidate bit. Every mask tested in executeBindings
            // contains it, so a full pass refreshes each view and re-registers each slot.
            dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 selects the SignInViewModel and 16 the LoginViewModel. Any other id returns false,
        // and a value of the wrong type for a matching id throws ClassCastException.
        if (15 == variableId) {
            setSignInViewModel((SignInViewModel) variable);
        } else if (16 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSignInViewModel(@Nullable SignInViewModel signInViewModel) {
        // Unlike setLoginViewModel, this does not call updateRegistration, so changes inside the
        // SignInViewModel never reach onFieldChange. Only calling this setter again reruns the
        // panel listener step through bit 0x80.
        this.signInViewModel = signInViewModel;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setLoginViewModel(@Nullable LoginViewModel loginViewModel) {
        // Slot 6 holds the model itself, so its property notifications arrive in
        // onLoginViewModelChanged. Passing null clears the slot.
        updateRegistration(6, loginViewModel);
        this.loginViewModel = loginViewModel;
        synchronized (this) {
            // Bit 0x40 is part of every LoginViewModel mask, so the next pass re-reads all of its
            // values and re-registers slots 0 to 5.
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean invalidated = false;
        // Each handler below sets bit 1 << slot for its slot, whatever its name. The slots as
        // executeBindings fills them are: 0 name color, 1 progress visibility, 2 error visibility,
        // 3 email color, 4 loading flag, 5 password color and 6 the model.
        switch (localFieldId) {
            case 0:
                invalidated = onEmailLengthChanged((ObservableInt) object, fieldId);
                break;
            case 1:
                invalidated = onPasswordLengthChanged((ObservableInt) object, fieldId);
                break;
            case 2:
                invalidated = onPostalCodeChanged((ObservableInt) object, fieldId);
                break;
            case 3:
                invalidated = onBirthdayChanged((ObservableInt) object, fieldId);
                break;
            case 4:
                invalidated = onNextEnabledChanged((ObservableBoolean) object, fieldId);
                break;
            case 5:
                invalidated = onCalendarStateChanged((ObservableInt) object, fieldId);
                break;
            case 6:
                invalidated = onLoginViewModelChanged((LoginViewModel) object, fieldId);
                break;
        }
        return invalidated;
    }

    private boolean onEmailLengthChanged(ObservableInt emailLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPasswordLengthChanged(ObservableInt passwordLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onPostalCodeChanged(ObservableInt postalCodeLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onBirthdayChanged(ObservableInt birthday, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onNextEnabledChanged(ObservableBoolean nextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onCalendarStateChanged(ObservableInt calendarState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onLoginViewModelChanged(LoginViewModel loginViewModel, int fieldId) {
        // fieldId 0 is a whole-model change: it sets 0x40 and reruns everything that reads the
        // model. Ids 13, 6, 3 and 17 set 0x100, 0x200, 0x400 and 0x800 and refresh only
        // postalCodeField's text, passwordLabel, postalCodeValue and birthdayValue respectively.
        // Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags |= 0x200;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                dirtyFlags |= 0x400;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x800;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BackClickListener backClickListener = null;
        String birthdayText = null;
        TextWatcher postalCodeWatcher = null;
        SignInViewModel signInViewModel = this.signInViewModel;
        TextWatcher emailWatcher = null;
        // These defaults are what the views receive when loginViewModel is null: visibility 0,
        // false for the next button, and null for texts, watchers and listeners.
        int loadingVisibility = 0;
        int postalCodeState = 0;
        String postalCodeValueText = null;
        String postalCodeText = null;
        boolean nextEnabled = false;
        TextWatcher passwordWatcher = null;
        int promptVisibility = 0;
        SpannableString promptString = null;
        NextClickListener nextClickListener = null;
        LoginViewModel loginViewModel = this.loginViewModel;
        SignUpClickListener signUpClickListener = null;
        String passwordLabelString = null;
        int emailState = 0;
        int passwordState = 0;

        // Runs for a new SignInViewModel (0x80) or a full pass (0x1000). With a null model,
        // signUpClickListener stays null.
        if ((dirtyFlags & 0x1080) != 0) {
            if (signInViewModel != null) {
                if (signUpListener == null) {
                    signUpListener = new SignUpClickListener();
                }
                signUpClickListener = signUpListener.setViewModel(signInViewModel);
            }
        }

        // 0x1f7f is every bit except 0x80, so a pass caused only by setSignInViewModel skips all
        // LoginViewModel reads.
        if ((dirtyFlags & 0x1f7f) != 0) {
            // Listeners, watchers and the prompt string are read only when the model is replaced
            // or on a full pass, not when one of its observables changes.
            if ((dirtyFlags & 0x1040) != 0) {
                if (loginViewModel != null) {
                    if (backListener == null) {
                        backListener = new BackClickListener();
                    }
                    backClickListener = backListener.setViewModel(loginViewModel);
                    postalCodeWatcher = loginViewModel.getTextWatcher();
                    emailWatcher = loginViewModel.getEmailWatcher();
                    passwordWatcher = loginViewModel.getPasswordWatcher();
                    promptString = loginViewModel.buildErrorMessage();
                    if (nextListener == null) {
                        nextListener = new NextClickListener();
                    }
                    nextClickListener = nextListener.setViewModel(loginViewModel);
                }
            }
            if ((dirtyFlags & 0x1041) != 0) {
                ObservableInt postalCodeStateField;
                if (loginViewModel != null) {
                    postalCodeStateField = loginViewModel.getNameColor();
                } else postalCodeStateField = null;
                // Each observable slot is re-registered whenever its value is read, so replacing
                // the model moves the listener to the new observable. With no model the slot is
                // cleared and the local keeps its default.
                updateRegistration(0, postalCodeStateField);
                if (postalCodeStateField != null) {
                    postalCodeState = postalCodeStateField.get();
                }
            }
            if ((dirtyFlags & 0x1840) != 0) {
                if (loginViewModel != null) {
                    birthdayText = loginViewModel.getBirthYear();
                }
            }
            if ((dirtyFlags & 0x1042) != 0) {
                ObservableInt loadingVisibilityField;
                if (loginViewModel != null) {
                    loadingVisibilityField = loginViewModel.getProgressVisibility();
                } else loadingVisibilityField = null;
                updateRegistration(1, loadingVisibilityField);
                if (loadingVisibilityField != null) {
                    loadingVisibility = loadingVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x1440) != 0) {
                if (loginViewModel != null) {
                    postalCodeValueText = loginViewModel.getBirthDay();
                }
            }
            // Example: the model notifies field 13, so onFieldChange(6, model, 13) sets 0x100.
            // 0x100 & 0x1140 is non-zero while every other mask in this block misses, so only
            // getName is called and only postalCodeField's text is written below.
            if ((dirtyFlags & 0x1140) != 0) {
                if (loginViewModel != null) {
                    postalCodeText = loginViewModel.getName();
                }
            }
            if ((dirtyFlags & 0x1044) != 0) {
                ObservableInt promptVisibilityField;
                if (loginViewModel != null) {
                    promptVisibilityField = loginViewModel.getErrorVisibility();
                } else promptVisibilityField = null;
                updateRegistration(2, promptVisibilityField);
                if (promptVisibilityField != null) {
                    promptVisibility = promptVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x1240) != 0) {
                if (loginViewModel != null) {
                    passwordLabelString = loginViewModel.getBirthMonth();
                }
            }
            if ((dirtyFlags & 0x1048) != 0) {
                ObservableInt emailStateField;
                if (loginViewModel != null) {
                    emailStateField = loginViewModel.getEmailColor();
                } else emailStateField = null;
                updateRegistration(3, emailStateField);
                if (emailStateField != null) {
                    emailState = emailStateField.get();
                }
            }
            if ((dirtyFlags & 0x1050) != 0) {
                ObservableBoolean nextEnabledField;
                if (loginViewModel != null) {
                    nextEnabledField = loginViewModel.getLoading();
                } else nextEnabledField = null;
                updateRegistration(4, nextEnabledField);
                if (nextEnabledField != null) {
                    nextEnabled = nextEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x1060) != 0) {
                ObservableInt passwordStateField;
                if (loginViewModel != null) {
                    passwordStateField = loginViewModel.getPasswordColor();
                } else passwordStateField = null;
                updateRegistration(5, passwordStateField);
                if (passwordStateField != null) {
                    passwordState = passwordStateField.get();
                }
            }
        }

        if ((dirtyFlags & 0x1080) != 0) {
            com.appdynamics.eumagent.runtime.j.a(postalCodePanel, signUpClickListener);
            com.appdynamics.eumagent.runtime.j.a(passwordPanel, signUpClickListener);
            com.appdynamics.eumagent.runtime.j.a(birthdayPanel, signUpClickListener);
        }
        if ((dirtyFlags & 0x1440) != 0) {
            TextViewBindingAdapter.setText(postalCodeValue, postalCodeValueText);
        }
        if ((dirtyFlags & 0x1040) != 0) {
            com.appdynamics.eumagent.runtime.j.a(promptText, backClickListener);
            TextViewBindingAdapter.setText(promptText, promptString);
            // Each swap runs before its bound field is updated, because swapWatcher needs the
            // watcher from the previous pass in order to remove it.
            swapWatcher(emailField, boundEmailWatcher, emailWatcher);
            boundEmailWatcher = emailWatcher;
            swapWatcher(passwordField, boundPasswordWatcher, passwordWatcher);
            boundPasswordWatcher = passwordWatcher;
            com.appdynamics.eumagent.runtime.j.a(nextButton, nextClickListener);
            swapWatcher(postalCodeField, boundPostalCodeWatcher, postalCodeWatcher);
            boundPostalCodeWatcher = postalCodeWatcher;
        }
        if ((dirtyFlags & 0x1044) != 0) {
            // promptVisibility comes from getErrorVisibility. Without a model it stays 0, which is
            // View.VISIBLE.
            promptText.setVisibility(promptVisibility);
        }
        if ((dirtyFlags & 0x1240) != 0) {
            TextViewBindingAdapter.setText(passwordLabel, passwordLabelString);
        }
        if ((dirtyFlags & 0x1048) != 0) {
            BindingAdapters.setDrawableTint(emailField, emailState);
        }
        if ((dirtyFlags & 0x1060) != 0) {
            BindingAdapters.setDrawableTint(passwordField, passwordState);
        }
        if ((dirtyFlags & 0x1042) != 0) {
            // With no model, loadingVisibility stays 0 (View.VISIBLE) rather than hiding the
            // animation.
            loadingAnimation.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1050) != 0) {
            // nextEnabled is the value of the model's getLoading observable, and false when no
            // model is set.
            nextButton.setEnabled(nextEnabled);
        }
        if ((dirtyFlags & 0x1140) != 0) {
            TextViewBindingAdapter.setText(postalCodeField, postalCodeText);
        }
        if ((dirtyFlags & 0x1041) != 0) {
            BindingAdapters.setDrawableTint(postalCodeField, postalCodeState);
        }
        if ((dirtyFlags & 0x1840) != 0) {
            TextViewBindingAdapter.setText(birthdayValue, birthdayText);
        }
    }

    /**
     * Removing first and adding second keeps at most one watcher from this binding on the field,
     * even when previous and next are the same object. A null on either side is skipped.
     */
    private static void swapWatcher(EditText field, TextWatcher previous, TextWatcher next) {
        if (previous != null) {
            field.removeTextChangedListener(previous);
        }
        if (next != null) {
            field.addTextChangedListener(next);
        }
    }

    /**
     * Forwards clicks to LoginViewModel.onContactSupportClicked. onClick dereferences the model without a null
     * check.
     */
    public static class BackClickListener implements View.OnClickListener {
        private LoginViewModel loginViewModel;

        public BackClickListener setViewModel(LoginViewModel viewModel) {
            this.loginViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.loginViewModel.onContactSupportClicked(view);
        }
    }

    public static class SignUpClickListener implements View.OnClickListener {
        private SignInViewModel signInViewModel;

        /**
         * Returns null for a null model, so the caller attaches no listener instead of one holding
         * null.
         */
        public SignUpClickListener setViewModel(SignInViewModel viewModel) {
            this.signInViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.signInViewModel.showDialog(view);
        }
    }

    public static class NextClickListener implements View.OnClickListener {
        private LoginViewModel loginViewModel;

        /**
         * The instance is cached in nextListener and reused, so onClick always calls whichever
         * model the latest pass stored here. A null model yields null so no listener is attached.
         */
        public NextClickListener setViewModel(LoginViewModel viewModel) {
            this.loginViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view to LoginViewModel.onRetrieveClicked.
            this.loginViewModel.onRetrieveClicked(view);
        }
    }
}
