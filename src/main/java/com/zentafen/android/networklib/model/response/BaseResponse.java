package com.zentafen.android.networklib.model.response;

/**
 * Base of the response bodies that wrap a payload: the server's optional "Error" object comes
 * from MatchResult, so a response event reads the error the same way from every body.
 */
public class BaseResponse extends MatchResult {
}
