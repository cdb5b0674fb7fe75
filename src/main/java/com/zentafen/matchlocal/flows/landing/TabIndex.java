/*
 * Immutable holder for one tab position, fixed at construction.
 */
package com.zentafen.matchlocal.flows.landing;

public class TabIndex {
    private final int index;

    public TabIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
