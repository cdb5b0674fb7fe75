/*
 * Lists the MatchPhone connection states between the user and another profile, each with a label,
 * and maps a label back to its constant with a case-insensitive scan.
 */
package com.zentafen.matchlocal.flows.profile.addon.matchphone;

public enum MatchPhoneStatus {
    //The otherProfile is connected
    CONNECTED ("Connected"),
    //Doesn't have the feature
    DOESNOTHAVEFEATURE("DoesntHaveFeature"),
    NOTCONNECTED("NotConnected"),
    REQUESTSENT("RequestSent"),
    RESPONSEPENDING("ResponsePending"),
    SENTPENDING("SentPending"),
    NOCONNECTION("NoConnection"),
    //The request has been received
    RECEIVEDPENDING("ReceivedPending");

    private final String label;

    MatchPhoneStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Matches labels, not constant names: "doesnthavefeature" gives DOESNOTHAVEFEATURE, but the
     * name "DOESNOTHAVEFEATURE" matches no label and throws IllegalArgumentException, as does
     * null.
     */
    public static MatchPhoneStatus fromLabel(String label) {
        for (MatchPhoneStatus status : MatchPhoneStatus.values()) {
            if (status.getLabel().equalsIgnoreCase(label)) {
                return status;
            }
        }

        throw new IllegalArgumentException(String.format("There is no value with name '%s' in Enum %s",
                label, MatchPhoneStatus.class.getName()));
    }
}
