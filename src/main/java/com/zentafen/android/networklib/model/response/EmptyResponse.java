/*
 * A response with no fields of its own, carrying only what BaseResponse defines.
 */
package com.zentafen.android.networklib.model.response;

public class EmptyResponse extends BaseResponse{

    public EmptyResponse(){
        super();
    }

}
