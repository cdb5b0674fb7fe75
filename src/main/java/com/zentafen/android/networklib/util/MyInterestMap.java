/*
 * Holds one interest's text, icon id and id, plus a mutable flag that marks it as the user's own;
 * only code in this package can construct it.
 */
package com.zentafen.android.networklib.util;

public class MyInterestMap {

    private String text;
    private int icon;
    private boolean myInterest;
    private String interestId;

    MyInterestMap(String text, int icon, boolean myInterest, String interestId) {
        this.text = text;
        this.icon = icon;
        this.myInterest = myInterest;
        this.interestId = interestId;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public String getInterestId() {
        return interestId;
    }

    public boolean isMyInterest() {
        return myInterest;
    }

    /**
     * The flag is not part of equals or hashCode, so changing it on an entry stored in a HashSet
     * leaves that entry findable.
     */
    public void setMyInterest(boolean myInterest) {
        this.myInterest = myInterest;
    }

    @Override
    public String toString() {
        return "InterestMap{" +
                "interestText='" + text + '\'' +
                ", interestIcon=" + icon +
                ", isMyInterest=" + myInterest +
                ", interestID='" + interestId + '\'' +
                '}';
    }

    /**
     * Equality and hash use only icon, so entries with the same icon but different text or id
     * count as one.
     */
    @Override
    public int hashCode() {
        return icon;
    }

    @Override
    public boolean equals(final Object o) {
        if(this == o){
            return true;
        }
        if(o == null || getClass() != o.getClass()){
            return false;
        }

        final MyInterestMap that = (MyInterestMap) o;

        if (icon != that.icon) {
            return false;
        }

        return true;
    }
}
