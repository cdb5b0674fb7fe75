/*
 * Request event that names an email template by both id and name, typed to an
 * EmailTemplatesResponseEvent reply.
 */
package com.zentafen.matchlocal.events;

public class EmailTemplatesRequestEvent extends RequestEvent<EmailTemplatesResponseEvent> {
    /**
     * Both fields are set only by the constructor and have no setters, so they keep the values
     * given there.
     */
    private String templateName;
    private int templateId;

    public EmailTemplatesRequestEvent(int templateId, String templateName) {
        this.templateId = templateId;
        this.templateName = templateName;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

}
