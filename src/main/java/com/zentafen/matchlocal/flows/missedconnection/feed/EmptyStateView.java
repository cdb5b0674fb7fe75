/*
 * Drives a pulsing ripple for the feed's empty state. startRipple shows the back-fill layout,
 * plays a scale-in on the center image and queues the first pulse half a second later. Each pulse
 * message starts the ripple and queues the next one, for as long as the running flag stays set.
 * stopRipple clears the flag, stops the ripple, hides the layout and removes queued pulses. The
 * handler holds this view only through a weak reference.
 */
package com.zentafen.matchlocal.flows.missedconnection.feed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zentafen.matchlocal.widget.RippleAnimation;
import com.matchlatam.femmeapp.R;

import java.lang.ref.WeakReference;

public class EmptyStateView
{
    private static final int MSG_TICKS_PER_SECOND = 2;
    /**
     * 1000 / 2 gives a 500 ms wait between startRipple and the first pulse.
     */
    private static final int PULSE_START_DELAY = 1000 / MSG_TICKS_PER_SECOND;

    private RippleAnimation rippleView;
    private RelativeLayout backFillLayout;
    /**
     * Created at field init with the no-argument Handler constructor, so it is bound to the
     * constructing thread's Looper and pulses run on that thread.
     */
    private Handler handler = new RippleHandler(this);
    /**
     * Checked by the handler on every pulse, so clearing it ends the self-rescheduling loop even
     * for a message already being handled.
     */
    private boolean running = false;
    private ImageView centerImage;

    private Animation scaleInAnimation;

    public EmptyStateView(View emptyStateLayout)
    {
        backFillLayout = (RelativeLayout) emptyStateLayout.findViewById((R.id.backFillAnimation));
        rippleView = (RippleAnimation) emptyStateLayout.findViewById(R.id.rippleAnimationView);

        scaleInAnimation = AnimationUtils.loadAnimation(rippleView.getContext(), R.anim.scale_in);
        centerImage = (ImageView) rippleView.findViewById(R.id.centerImage);

        loadScaleInAnimation();
    }

    private void cancelPendingPulses()
    {
        handler.removeMessages(RippleHandler.MSG_PULSE);
    }

    public void startRipple()
    {
        running = true;
        backFillLayout.setVisibility(View.VISIBLE);
        centerImage.startAnimation(scaleInAnimation);
        // Only the first pulse is queued here; the handler queues each later pulse itself.
        handler.sendEmptyMessageDelayed(RippleHandler.MSG_PULSE, PULSE_START_DELAY);
    }

    public void stopRipple()
    {
        running = false;
        // The flag is cleared before the ripple is stopped and queued pulses are removed, so no
        // pulse can restart the ripple after this call.
        rippleView.stop();
        backFillLayout.setVisibility(View.GONE);
        cancelPendingPulses();
    }

    private void loadScaleInAnimation()
    {
        scaleInAnimation = AnimationUtils.loadAnimation(rippleView.getContext(), R.anim.scale_in);
    }

    //region RippleHandler
    private static class RippleHandler extends Handler
    {
        public static final int MSG_PULSE = 0x01;
        private final WeakReference<EmptyStateView> controllerRef;

        RippleHandler(EmptyStateView controller) {
            controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // A cleared reference means the view was collected, and the message is dropped without
            // queuing another.
            EmptyStateView controller = controllerRef.get();
            if (controller != null) {

                switch(msg.what) {
                    case MSG_PULSE:
                        if(controller.running) {
                            controller.rippleView.start();
                            // Pulses are spaced by twice the ripple's reported duration; for
                            // example, an 800 ms ripple starts again every 1600 ms.
                            sendEmptyMessageDelayed(RippleHandler.MSG_PULSE, controller.rippleView.getDurationInMs() * 2);
                        }
                        break;
                }
            }
        }
    }
}
//endregion
