/*
 * Runs a registration step where the user picks their own gender and the gender they seek, then
 * moves on once both are set and the birthday check passes. bindViews builds a
 * BirthdayGenderViewModel and a BirthdaySpinnerAction, hands the action to the base form through
 * setViewModel and binds both to the layout. Four click listeners write genderChoice and
 * secondaryChoice and switch the view model's enabled flags according to the FeatureToggle
 * edition, and each ends by calling updateSelection to push the pair into the view model.
 * goToNextPage reads the same two fields, and retryRequested carries the answer from the
 * confirmation dialog back into it.
 */
package com.zentafen.matchlocal.flows.registration;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.databinding.RegistrationBaseBinding;
import com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayGenderViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.BirthdaySpinnerAction;
import com.zentafen.matchlocal.util.ButtonStyler;
import com.zentafen.matchlocal.util.DialogUtils;
import com.matchlatam.femmeapp.R;

public class BasicDataFragment extends ValidateFormFragment {
    /**
     * Created in bindViews; trackViewed, goToNextPage and showError dereference it, so they depend
     * on bindViews having run first.
     */
    private BirthdayGenderViewModel viewModel;
    /**
     * Becomes true after a "yes" in the retry dialog or for a Facebook user; trackViewed clears
     * it, so the default-birthday question is asked again on each visit.
     */
    private boolean retryRequested = false;
    /**
     * -1 means not picked yet; the click handlers only assign 0 or 1, and goToNextPage refuses to
     * advance while either field is still -1.
     */
    private int genderChoice;
    private int secondaryChoice;

    public BasicDataFragment() {
        // Both fields start unset, so Next does nothing until a button tap or the women-only
        // preset supplies values.
        this.genderChoice = -1;//1 woman // 0 man;
        this.secondaryChoice = -1; //1 woman // 0 man;
    }

    public static BasicDataFragment newInstance() {
        return new BasicDataFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflateBindingView(inflater, container, R.layout.fragment_signup_basic_data);
    }

    @Override
    protected void bindViews(final View root) {
        final RegistrationBaseBinding binding = DataBindingUtil.bind(root);
        ButtonStyler.styleButton(binding.skipButton);

        viewModel = new BirthdayGenderViewModel(getContext());
        BirthdaySpinnerAction action = new BirthdaySpinnerAction(viewModel, getChildFragmentManager());

        // The women-only edition presets the pair to 1/1 and selects index 3 directly, the same
        // index updateSelection(1, 1) would pick, and enables Next before any tap.
        if(FeatureToggle.isWomenOnlyEdition()){
            viewModel.setGenderEnabled(false);
            viewModel.setSeekingEnabled(true);
            viewModel.setBirthdayEnabled(false);
            viewModel.setNextEnabled(true);
            viewModel.setPrimaryVisibility(View.VISIBLE);
            viewModel.selectGender(3);
            genderChoice = 1;
            secondaryChoice = 1;
        }

        // man button
        j.a(binding.primaryButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAGGED", "Botão Homem pressionado");
                // The edition blocks run first, then the unconditional lines below set gender
                // enabled, seeking disabled and genderChoice 0 in every edition; birthday and Next
                // enablement and secondaryChoice keep what the matching block set, or their
                // earlier values if no block matched.
                if (FeatureToggle.isSameGenderEdition()) {
                    viewModel.setGenderEnabled(true);
                    viewModel.setSeekingEnabled(false);
                    viewModel.setBirthdayEnabled(true);
                    viewModel.setNextEnabled(false);
                    genderChoice = 0;
                    secondaryChoice = 0;
                }

                if (FeatureToggle.isOppositeGenderEdition()) {
                    viewModel.setGenderEnabled(true);
                    viewModel.setSeekingEnabled(false);
                    viewModel.setBirthdayEnabled(false);
                    viewModel.setNextEnabled(true);
                    genderChoice = 0;
                    secondaryChoice = 1;
                }

                viewModel.setGenderEnabled(true);
                viewModel.setSeekingEnabled(false);
                genderChoice = 0;

                // Example: in the women-only edition no block above matches and secondaryChoice is
                // still 1 from bindViews, so this tap calls updateSelection(0, 1) and selects
                // index 0; the secondary view is then hidden because a gender is now chosen.
                viewModel.setPrimaryVisibility(View.VISIBLE);
                updateSelection(genderChoice, secondaryChoice);
                viewModel.setSecondaryVisibility(View.GONE);
            }
        });
        //woman button
        j.a(binding.tertiaryButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAGGED", "Botão Mulher pressionado");
                // Same pattern as the man button: whatever the edition blocks set, the lines after
                // them leave gender disabled, seeking enabled and genderChoice 1; secondaryChoice
                // keeps the value from the matching block.
                if (FeatureToggle.isSameGenderEdition()) {
                    viewModel.setGenderEnabled(false);
                    viewModel.setSeekingEnabled(true);
                    viewModel.setBirthdayEnabled(false);
                    viewModel.setNextEnabled(true);
                    genderChoice = 1;
                    secondaryChoice = 1;
                }

                if (FeatureToggle.isWomenOnlyEdition()) {
                    viewModel.setGenderEnabled(false);
                    viewModel.setSeekingEnabled(true);
                    viewModel.setBirthdayEnabled(false);
                    viewModel.setNextEnabled(true);
                    genderChoice = 1;
                    secondaryChoice = 1;
                }

                if (FeatureToggle.isOppositeGenderEdition()) {
                    viewModel.setGenderEnabled(false);
                    viewModel.setSeekingEnabled(true);
                    viewModel.setBirthdayEnabled(true);
                    viewModel.setNextEnabled(false);
                    genderChoice = 1;
                    secondaryChoice = 0;
                }

                viewModel.setGenderEnabled(false);
                viewModel.setSeekingEnabled(true);
                genderChoice = 1;

                viewModel.setPrimaryVisibility(View.VISIBLE);
                updateSelection(genderChoice, secondaryChoice);
                viewModel.setSecondaryVisibility(View.GONE);
            }
        });
        //seeking man button
        j.a(binding.secondaryButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAGGED", "Botão HomemP pressionado");
                // The trailing lines force secondaryChoice 0, birthday enabled and Next disabled
                // in every edition, while genderChoice changes only in the same-gender and
                // opposite-gender blocks; in the opposite-gender edition the pair becomes 1/0, so
                // updateSelection selects index 1.
                if (FeatureToggle.isSameGenderEdition()) {
                    viewModel.setBirthdayEnabled(true);
                    viewModel.setNextEnabled(false);
                    viewModel.setGenderEnabled(true);
                    viewModel.setSeekingEnabled(false);
                    secondaryChoice = 0;
                    genderChoice = 0;
                }

                if (FeatureToggle.isOppositeGenderEdition()) {
                    viewModel.setBirthdayEnabled(true);
                    viewModel.setNextEnabled(false);
                    viewModel.setGenderEnabled(false);
                    viewModel.setSeekingEnabled(true);
                    secondaryChoice = 0;
                    genderChoice = 1;
                }

                viewModel.setBirthdayEnabled(true);
                viewModel.setNextEnabled(false);
                secondaryChoice = 0;

                // Unlike the own-gender buttons, this handler does not touch primary visibility.
                updateSelection(genderChoice, secondaryChoice);
                viewModel.setSecondaryVisibility(View.GONE);
            }
        });

        //seeking woman button
        j.a(binding.quaternaryButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAGGED", "Botão MulherP pressionado");

                // The trailing lines force secondaryChoice 1, birthday disabled and Next enabled
                // in every edition; in the same-gender edition the pair becomes 1/1 and
                // updateSelection selects index 3, in the opposite-gender edition 0/1 selects
                // index 0.
                if (FeatureToggle.isSameGenderEdition()) {
                    viewModel.setBirthdayEnabled(false);
                    viewModel.setNextEnabled(true);
                    viewModel.setGenderEnabled(false);
                    viewModel.setSeekingEnabled(true);
                    secondaryChoice = 1;
                    genderChoice = 1;
                }

                if (FeatureToggle.isWomenOnlyEdition()) {
                    viewModel.setGenderEnabled(false);
                    viewModel.setSeekingEnabled(true);
                    viewModel.setBirthdayEnabled(false);
                    viewModel.setNextEnabled(true);
                    genderChoice = 1;
                    secondaryChoice = 1;
                }

                if(FeatureToggle.isOppositeGenderEdition()){
                    viewModel.setBirthdayEnabled(false);
                    viewModel.setNextEnabled(true);
                    viewModel.setGenderEnabled(true);
                    viewModel.setSeekingEnabled(false);
                    secondaryChoice = 1;
                    genderChoice = 0;
                }

                viewModel.setBirthdayEnabled(false);
                viewModel.setNextEnabled(true);
                secondaryChoice = 1;

                updateSelection(genderChoice, secondaryChoice);
                viewModel.setSecondaryVisibility(View.GONE);
            }
        });

        // The action is registered with the base form and bound as the form view model, while the
        // view model itself is bound as the registration handler.
        setViewModel(action);
        binding.setRegistrationHandler(viewModel);
        binding.setFormViewModel(action);
    }

    // maps the gender and seeking choices to the view model's selection index
    public void updateSelection(int gender, int secondaryChoice) {
        // Each of the four complete pairs maps to its own index: (0,1)→0, (1,0)→1, (0,0)→2,
        // (1,1)→3. If either value is still -1 no branch matches and the current selection is left
        // unchanged.
        if (gender == 0 && secondaryChoice == 1) {
            viewModel.selectGender(0);
        } else if (gender == 1 && secondaryChoice == 0){
            viewModel.selectGender(1);
        } else if (gender == 0 && secondaryChoice == 0){
            viewModel.selectGender(2);
        } else if (gender == 1 && secondaryChoice == 1){
            viewModel.selectGender(3);
        }
    }

    @Override
    protected void trackViewed() {
        // Clearing the flag here means a "yes" given on an earlier visit does not carry over to
        // this one.
        retryRequested = false;
        viewModel.loadProfile();
        hideKeyboard();
    }

    private void hideKeyboard() {
        // getCurrentFocus returns null when nothing has focus; then there is no keyboard to hide
        // and the input service is not looked up.
        View view = getActivity().getWindow().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void goToNextPage() {
        // A missing gender or a missing seeking choice shows the secondary view and stays on the
        // page; only with both set is that view hidden and the birthday check run.
        if (genderChoice == -1) {
            viewModel.setSecondaryVisibility(View.VISIBLE);
        } else if (secondaryChoice == -1) {
            viewModel.setSecondaryVisibility(View.VISIBLE);
        } else {
            viewModel.setSecondaryVisibility(View.GONE);
            // A Facebook user latches the flag to true, so they never see the dialog, even with a
            // default birthday.
            retryRequested = retryRequested || viewModel.isFacebookUser();
            // A default birthday with no confirmation yet stops here and asks; in every other case
            // the base class advances.
            if (viewModel.isDefaultBirthday() && !retryRequested) {
                showRetryDialog();
            } else {
                super.goToNextPage();
            }
        }
    }

    public void showError(final String message) {
        viewModel.showErrorDialog(message);
    }


    private void showRetryDialog() {
        DialogUtils.showDialogWithButtons(
                getContext(),
                getString(R.string.REGISTRATION_ERROR_DEFAULT_BASIC_DATA),
                null,
                R.string.roa_yes,
                R.string.roa_no,
                null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Yes" sets the flag and re-enters goToNextPage, which now passes the
                        // birthday check; "No" clears it and leaves the user on this page. Any
                        // other button value does nothing.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                retryRequested = true;
                                goToNextPage();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                retryRequested = false;
                                break;
                        }
                    }
                }
        );
    }
}
