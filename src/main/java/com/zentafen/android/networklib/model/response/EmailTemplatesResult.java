/*
 * Reads the "emails" array, not a "Payload" key, into EmailTemplate objects; the list stays null
 * when the key is absent.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.EmailTemplate;

import java.util.List;

public class EmailTemplatesResult extends MatchResult {
    @SerializedName("emails")
    private List<EmailTemplate> emails;

    public List<EmailTemplate> getEmails() {
        return this.emails;
    }
}
