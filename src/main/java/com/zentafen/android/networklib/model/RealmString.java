package com.zentafen.android.networklib.model;

import io.realm.RealmObject;

/**
 * <h1>RealmString</h1>
 * A RealmObject wrapping a String so that Strings can be a part of
 * a Realm.
 */
public class RealmString extends RealmObject {

	/**
	 * Realm needs a public no-argument constructor to create instances when reading from the
	 * database.
	 */
	public RealmString() {
	}

	public RealmString(String value) {
		this.value = value;
	}

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
