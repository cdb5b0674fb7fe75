/*
 * Lists the MatchMe states, each tied to a label string, and maps a label back to its constant
 * with a case-insensitive scan.
 */
package com.zentafen.matchlocal.flows.profile.addon.matchme;

public enum StatusType {
    ELIGIBLE ("Eligible"),
    NOTELIGIBLE("NotEligible"),
    MATCHED("Matched"),
    RATEDYES("RatedYes"),
    RATEDNO("RatedNo");

    private final String label;

    StatusType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Compares against labels, not constant names, and ignores case, so "ratedyes" gives RATEDYES.
     * A null or unmatched label matches no constant and throws IllegalArgumentException.
     */
    public static StatusType fromLabel(String label) {
        for (StatusType status : StatusType.values()) {
            if (status.getLabel().equalsIgnoreCase(label)) {
                return status;
            }
        }

        throw new IllegalArgumentException(String.format("There is no value with name '%s' in Enum %s",
                label, StatusType.class.getName()));
    }
}
