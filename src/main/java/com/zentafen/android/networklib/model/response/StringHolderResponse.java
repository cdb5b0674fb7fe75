package com.zentafen.android.networklib.model.response;

/**
 * Class that simply holds a single string value.
 */
public class StringHolderResponse extends BaseResponse {

    private final String value;

    /**
     * Leaves the value null. The other constructor stores the given string.
     */
    public StringHolderResponse() {
        this.value = null;
    }

    public StringHolderResponse(String value) {
        this.value = value;
    }

}
