package com.zentafen.matchlocal.events;

import java.util.HashMap;
import java.util.Map;

/**
 * A named analytics event with text and number attributes, sent on by AnalyticsController.
 */
public class AnalyticsEvent {
    private final String name;
    private final Map<String, String> stringAttributes = new HashMap<>();
    private final Map<String, Number> numberAttributes = new HashMap<>();

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addAttribute(String key, String value) {
        stringAttributes.put(key, value);
    }

    public void addAttribute(String key, Number value) {
        numberAttributes.put(key, value);
    }

    protected void put(String key, String value) {
        addAttribute(key, value);
    }

    protected void put(String key, Number value) {
        addAttribute(key, value);
    }

    public Map<String, String> getStringAttributes() {
        return stringAttributes;
    }

    /**
     * Subclasses add their metrics here before they are read.
     */
    public Map<String, Number> getMetrics() {
        return numberAttributes;
    }

    public Map<String, Number> getNumberAttributes() {
        return getMetrics();
    }
}
