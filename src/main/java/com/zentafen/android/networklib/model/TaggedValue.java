/*
 * Pairs a string with a boolean flag, both fixed at construction; the class has no serialization
 * annotations and no setters.
 */
package com.zentafen.android.networklib.model;

public class TaggedValue {

    private String value;
    private boolean flag;

    public TaggedValue(final String value, final boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    public String getValue() {
        return value;
    }

    public boolean isFlag() {
        return flag;
    }
}
