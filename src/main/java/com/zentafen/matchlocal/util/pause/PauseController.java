/*
 * Tracks a paused flag and notifies an optional callback each time pause is called. Resume only
 * clears the flag.
 */
package com.zentafen.matchlocal.util.pause;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PauseController {
	private volatile PauseCallback callback;
	private AtomicBoolean paused = new AtomicBoolean(false);
	
    public void resume() {
    	paused.getAndSet(false);
    }

    public void pause() {
    	paused.set(true);
    	// The flag was just set, so this reduces to a null check on the callback. The volatile
    	// read lets a callback assigned on another thread be seen.
    	if(paused.get() && callback != null){
    		callback.onPause();
    	}
    }

    /**
     * Told of each pause.
     */
    public interface PauseCallback {
        void onPause();
    }
}
