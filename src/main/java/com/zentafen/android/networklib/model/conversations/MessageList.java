/*
 * Gson maps the JSON items array into the messages list, which stays null when the key is missing,
 * so callers must check before iterating.
 */
package com.zentafen.android.networklib.model.conversations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageList {
    @SerializedName("items")
    @Expose
    private List<MessageItem> messages = null;

    public List<MessageItem> getMessages() {
        return messages;
    }
}
