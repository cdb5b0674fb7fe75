package com.zentafen.matchlocal.events;

/**
 * Typed with the base ResponseEvent as its response, so no dedicated response event is bound to it.
 */
public class EditSelfEssaysRequestEvent extends RequestEvent<ResponseEvent> {

    private final int essayId;

    private final String essayText;

    public EditSelfEssaysRequestEvent(int essayId, String essayText) {
        this.essayId = essayId;
        this.essayText = essayText;
    }

    public int getEssayId() {
        return essayId;
    }

    public String getEssayText() {
        return essayText;
    }
}
