/*
 * Wraps an AbTest list read from the Payload key; the list starts as an empty RealmList when the
 * key is absent.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.AbTest;

import io.realm.RealmList;

public class AbTestListResponse extends BaseResponse {
    @SerializedName("Payload")
    private RealmList<AbTest> payload = new RealmList<>();

    /**
     * Hands over the payload list itself, not a copy, so this response and the new result refer to
     * the same RealmList.
     */
    public AbTestResult toAbTestResult() {
        return new AbTestResult(payload);
    }

}
