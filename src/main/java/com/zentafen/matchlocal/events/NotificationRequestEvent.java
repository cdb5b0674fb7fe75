/*
 * Request event for notification data built from three constructor values and several optional
 * fields set afterwards.
 */
package com.zentafen.matchlocal.events;

public class NotificationRequestEvent extends RequestEvent<NotificationResponseEvent> {


    private int memberId;

    private int pageId;

    /**
     * Replaced by the constructor argument, so "everything" holds only until the constructor
     * finishes.
     */
    private String type = "everything";

    /**
     * Stays 0 until setMask is called.
     */
    private int mask;


    /**
     * Set to 2 by the constructor and changed only through setPushChannel.
     */
    private int pushChannel;


    /**
     * Null until setDeviceToken is called.
     */
    private String deviceToken;


    public NotificationRequestEvent(int memberId, int pageId, String type) {
        this.memberId = memberId;
        this.pageId = pageId;
        this.type = type;
        pushChannel = 2;

    }

    public int getMemberId() {
        return memberId;
    }

    public int getPageId() {
        return pageId;
    }

    public String getType() {
        return type;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public void setPushChannel(int pushChannel) {
        this.pushChannel = pushChannel;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    public int getMask() {
        return mask;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /*
     * The notification screens build this request as (offset, count, showType): the same values
     * as memberId, pageId and type, read under those names.
     */
    private int notificationType;
    /**
     * This field, notificationType and requestCode read 0 until their setters are called.
     */
    private int interactionType;
    private int requestCode;
    /**
     * Null unless setNotifiedUserId is called.
     */
    private String notifiedUserId;

    public int getOffset() {
        return memberId;
    }

    /**
     * Returns the same value as getOffset and getMemberId: the first constructor argument.
     */
    public int getStartIndex() {
        return memberId;
    }

    /**
     * Returns the same string as getType, the third constructor argument.
     */
    public String getShowType() {
        return type;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * The member a push named (set by the push handler); null for requests that no push started.
     */
    public String getNotifiedUserId() {
        return notifiedUserId;
    }

    public void setNotifiedUserId(String notifiedUserId) {
        this.notifiedUserId = notifiedUserId;
    }
}
