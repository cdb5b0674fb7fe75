package com.zentafen.matchlocal.events;

/**
 * Sends one prepared message to the listed members.
 */
public class CommunicationBulkSendRequestEvent extends MatchRequestEvent<CommunicationBulkSendResponseEvent> {
    private final int areaId;
    private final String recipientUserIds;
    private final String message;

    public CommunicationBulkSendRequestEvent(int areaId, String recipientUserIds, String message) {
        this.areaId = areaId;
        this.recipientUserIds = recipientUserIds;
        this.message = message;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getRecipientUserIds() {
        return recipientUserIds;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The kinds of prepared message, by the area id the server knows them under.
     */
    public enum EmailType {
        CANNED_MESSAGE(1);

        private final int typeId;

        EmailType(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}
