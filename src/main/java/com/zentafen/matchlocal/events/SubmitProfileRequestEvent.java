/*
 * Carries a profile submission's draft flag, fixed at construction, and a step number that is 0
 * until setStep changes it.
 */
package com.zentafen.matchlocal.events;

public class SubmitProfileRequestEvent extends MatchRequestEvent<SubmitProfileResponseEvent>{

    private final boolean draft;
    private int step;

    public SubmitProfileRequestEvent(boolean draft){
        this.draft = draft;
    }

    public boolean isDraft() {
        return draft;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
