package com.zentafen.matchlocal.events;

/**
 * Records an event of the member in a view (eventType 1 view or submit, 2 event).
 */
public class TrackUserActivityPutRequestEvent extends MatchRequestEvent<TrackUserActivityPutResponseEvent> {
    private final String eventId;
    private final String viewId;
    private final String eventName;
    private final String eventDt;
    private final int sequence;
    private final int eventType;

    public TrackUserActivityPutRequestEvent(String eventId, String viewId, String eventName, String eventDt, int sequence, int eventType) {
        this.eventId = eventId;
        this.viewId = viewId;
        this.eventName = eventName;
        this.eventDt = eventDt;
        this.sequence = sequence;
        this.eventType = eventType;
    }

    public String getEventId() {
        return eventId;
    }

    public String getViewId() {
        return viewId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventDt() {
        return eventDt;
    }

    public int getSequence() {
        return sequence;
    }

    public int getEventType() {
        return eventType;
    }
}
