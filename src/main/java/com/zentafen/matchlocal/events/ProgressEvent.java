package com.zentafen.matchlocal.events;

/**
 * Shows or hides the progress indicator. The one-argument form asks for the modal dialog; the
 * two-argument form chooses between the dialog and the inline progress bar.
 */
public class ProgressEvent {
    private final boolean showing;
    private final boolean modal;

    public ProgressEvent(boolean showing) {
        this(showing, true);
    }

    public ProgressEvent(boolean showing, boolean modal) {
        this.showing = showing;
        this.modal = modal;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isInProgress() {
        return showing;
    }

    public boolean isLoading() {
        return showing;
    }

    public boolean isModal() {
        return modal;
    }

    /**
     * The dialog can't be dismissed by the user while a request runs.
     */
    public boolean isCancelable() {
        return false;
    }

    public boolean isCanceledOnTouchOutside() {
        return false;
    }
}
