/*
 * Reads PhoneVerificationStatus entries from "items" and checks the first entry's status type.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.PhoneVerificationStatus;

import java.util.ArrayList;

public class ItemsResult extends MatchResult {
    @SerializedName("items")
    private ArrayList<PhoneVerificationStatus> items = new ArrayList();

    public ArrayList<PhoneVerificationStatus> getItems() {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        return this.items;
    }

    /**
     * True only when the list is non-null and holds at least one entry.
     */
    public boolean hasItems() {
        return (this.items == null || this.items.size() == 0 || this.items.size() <= 0) ? false : true;
    }

    /**
     * Returns -1 for an empty list or a null first element; otherwise it returns the first
     * element's type.
     */
    public int getFirstItemType() {
        if (hasItems()) {
            PhoneVerificationStatus status = getItems().get(0);
            if (status != null) {
                return status.getVerificationStatusType();
            }
        }
        return -1;
    }

    public boolean isFirstItemTypeTwo() {
        return getFirstItemType() == 2;
    }

    /**
     * For example, a first type of 1 makes this true while isFirstItemTypeTwo is false, and -1
     * makes both false.
     */
    public boolean isFirstItemTypeOneOrTwo() {
        int firstItemType = getFirstItemType();
        return firstItemType == 2 || firstItemType == 1;
    }
}
