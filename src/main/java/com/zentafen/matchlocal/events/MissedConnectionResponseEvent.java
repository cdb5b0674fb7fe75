/*
 * Response event that builds its result by wrapping the MissedConnection body.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.MissedConnection;
import com.zentafen.android.networklib.model.response.BaseResult;
import com.zentafen.android.networklib.model.response.MissedConnectionResult;

public class MissedConnectionResponseEvent extends ResponseEvent<MissedConnectionResult> {

    @Override
    public BaseResult getResult() {
        // Creates a new MissedConnectionResult on each call. It returns null only when the
        // response is missing; a null body is still wrapped.
        return getResponse() != null ? new MissedConnectionResult((MissedConnection) getResponse().body()) : null;
    }

}
