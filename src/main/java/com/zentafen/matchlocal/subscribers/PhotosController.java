/*
 * Forwards photo actions from the shared EventBus to ApiRequests on background threads: loading
 * photos, setting the primary photo, deleting, liking, commenting, and adding, editing or deleting
 * captions. initialize creates the single instance and registers it once. Loading picks between
 * two API calls depending on whose photos are asked for, and a like also marks likes in
 * NotificationScheduler.
 */
package com.zentafen.matchlocal.subscribers;

import android.content.Context;

import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.AddOrEditPhotoCaptionRequestEvent;
import com.zentafen.matchlocal.events.CommentOnPhotoRequestEvent;
import com.zentafen.matchlocal.events.DeletePhotoCaptionRequestEvent;
import com.zentafen.matchlocal.events.DeletePhotoRequestEvent;
import com.zentafen.matchlocal.events.LikePhotoRequestEvent;
import com.zentafen.matchlocal.events.PhotosRequestEvent;
import com.zentafen.matchlocal.events.SetPrimaryPhotoRequestEvent;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.AnswerUtils;
import com.zentafen.matchlocal.util.NotificationScheduler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PhotosController extends BaseController
{
    private static PhotosController instance;

    private PhotosController(Context context)
    {
        super(context);
    }

    /**
     * Synchronized, so concurrent first calls register only one instance with the bus.
     */
    public static synchronized void initialize(Context context)
    {
        if (instance == null)
        {
            instance = new PhotosController(context);
            instance.getEventBus().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(PhotosRequestEvent event)
    {
        // A request whose id matches the signed-in user's id, as compared by
        // AnswerUtils.equalsNullSafe, uses sendPhotos; any other id goes to sendPhotosByOwner.
        if (AnswerUtils.equalsNullSafe(event.getUserId(), CurrentUser.getUserId()))
        {
            ApiRequests.sendPhotos(event);
        }
        else {
            ApiRequests.sendPhotosByOwner(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(SetPrimaryPhotoRequestEvent event)
    {
        ApiRequests.sendSetPrimaryPhoto(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(DeletePhotoRequestEvent event)
    {
        ApiRequests.sendDeletePhoto(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(LikePhotoRequestEvent event)
    {
        ApiRequests.sendLikePhoto(event);
        // markLikes follows every like request and doesn't check any result from the send.
        NotificationScheduler.markLikes();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(CommentOnPhotoRequestEvent event)
    {
        ApiRequests.sendCommentOnPhoto(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(AddOrEditPhotoCaptionRequestEvent event)
    {
        ApiRequests.sendAddOrEditPhotoCaption(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(DeletePhotoCaptionRequestEvent event)
    {
        ApiRequests.sendDeletePhotoCaption(event);
    }
}
