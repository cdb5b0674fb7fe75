/*
 * Wraps a single int set at construction and never changed.
 */
package com.zentafen.matchlocal.flows.missedconnection;

public class IntHolder {
	private int value;

	public IntHolder(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
