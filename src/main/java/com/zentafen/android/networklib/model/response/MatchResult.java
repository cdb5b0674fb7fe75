/*
 * Base for every response model here: Gson fills the "Error" object, which is null when the server
 * reports none.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.MatchError;

public class MatchResult implements BaseResult {
    @SerializedName("Error")
    public MatchError error;

    public MatchError getError() {
        return this.error;
    }

    @Override
    public String toString() {
        // Prints "no error" instead of calling toString on a null error.
        return String.format("MatchResult{error=%s}", new Object[]{this.error == null ? "no error" : this.error.toString()});
    }
}
