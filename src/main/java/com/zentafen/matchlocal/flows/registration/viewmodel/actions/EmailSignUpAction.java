/*
 * Reports the email sign-up Continue click and chooses the tracked event name from where the email
 * came from.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel.actions;

import com.zentafen.matchlocal.flows.registration.viewmodel.EmailViewModel;

public class EmailSignUpAction extends ContinueAction {

    private EmailViewModel viewModel;

    public EmailSignUpAction(EmailViewModel emailViewModel) {
        super(emailViewModel);
        this.viewModel = emailViewModel;
    }

    @Override
    protected String getEventName() {
        String eventName;
        // EMAIL_FACEBOOK gets the Facebook-specific name; every other source falls through to the
        // default name, so a new source needs its own case to be told apart.
        switch (viewModel.getEmailFrom()) {
            case EMAIL_FACEBOOK:
                eventName = "_EmailSignUp_ClickedFacebook_ClickedContinue";
                break;
            default:
                eventName = "_EmailSignUp_ClickedContinue";
                break;
        }
        return eventName;
    }

}
