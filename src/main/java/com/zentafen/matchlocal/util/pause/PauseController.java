package com.zentafen.matchlocal.util.pause;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PauseController implements android.support.c.a.a {
	private volatile android.support.c.a.a.a callback;
	private AtomicBoolean paused;
	
    public void resume() {
    	paused.getAndSet(false);
    }

    /**
     * When a callback is set, it is invoked on every pause call. resume only clears the flag.
     */
    public void pause() {
    	paused.set(true);
    	if(paused.get() && callback != null){
    		callback.a();
    	}
    }
}
