package com.zentafen.android.networklib.model.response;

import com.zentafen.android.networklib.model.MatchError;

/**
 * A parsed response body as the response events hand it out: whatever its content, it may carry
 * the server's error.
 */
public interface BaseResult {

    MatchError getError();
}
