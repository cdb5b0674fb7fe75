package com.zentafen.matchlocal.appbase;

import android.content.Context;
import android.databinding.BaseObservable;

import com.zentafen.matchlocal.events.LoginResponseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Observable base that can join the default EventBus. Call register and unregister in pairs that
 * follow the owner's lifecycle.
 */
public abstract class EventBusModel extends BaseObservable {

    private Context context;

    public EventBusModel(Context context) {
        this.context = context;
    }

    public void register() {
        EventBus eventBus = EventBus.getDefault();
        // This guard makes a repeat register call harmless, because EventBus throws when one
        // object registers twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginResponseEvent event) {

    }

    public Context getContext() {
        return context;
    } 

}
