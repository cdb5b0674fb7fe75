/*
 * Holds one interest's text, icon id, common flag and id, and only code in this package can
 * construct it.
 */
package com.zentafen.android.networklib.util;

public class CommonInterestMap {
	
	private String text;
	private int icon;
	private boolean common;
	private String interestId;
	
	CommonInterestMap(String text, int icon, boolean common, String interestId) {
		this.text = text;
		this.icon = icon;
		this.common = common;
		this.interestId = interestId;
	}
	
	public String getText() {
		return text;
	}
	
	public int getIcon() {
		return icon;
	}
	
	public boolean isCommon() {
		return common;
	}

	public String getInterestId() {
	    return interestId;
    }
	
	@Override
	public String toString() {
		return "InterestMap{" + "interestText='" + text + '\'' + ", interestIcon=" + icon + ", isCommonInterest=" + common + ", interestID='" + interestId + '\'' + '}';
	}
	
	/**
	 * Equality and hash use only icon, so two entries with the same icon but different text, flag
	 * or id are equal and collapse to one as a HashSet member or HashMap key.
	 */
	@Override
	public int hashCode() {
		return icon;
	}
	
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		
		final CommonInterestMap that = (CommonInterestMap) o;
		
		if (icon != that.icon) {
			return false;
		}
		
		return true;
	}
}
