package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "Error" object that a server response may carry: the error number (1000, 1001, 1017, ...),
 * a code naming the kind of error (e.g. one containing "duplicate" for a photo uploaded twice),
 * the message in the user's language and in English, and optional details.
 */
public class MatchError {

    @SerializedName("Number")
    private int number;

    @SerializedName("Code")
    private String code;

    @SerializedName("Message")
    private String message;

    @SerializedName("MessageEN")
    private String messageEN;

    @SerializedName("Details")
    private String details;

    public int getNumber() {
        return number;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageEN() {
        return messageEN;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "MatchError{number=" + number + ", code='" + code + "', message='" + message + "'}";
    }
}
