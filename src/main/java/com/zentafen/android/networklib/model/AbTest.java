/*
 * Holds one test-assignment record that Gson can fill from JSON and Realm can persist, because the
 * class extends RealmObject. Each private field is bound to a JSON key through SerializedName. A
 * getter and setter pair exposes each field and only returns or assigns it.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AbTest extends RealmObject {

    @SuppressWarnings("unused")
    @SerializedName(value = "__type")
    private String mType;

    @SuppressWarnings("unused")
    @SerializedName(value = "IsInTest")
    private boolean mIsInTest;

    @SuppressWarnings("unused")
    @SerializedName(value = "Log")
    private boolean mLog;

    @SuppressWarnings("unused")
    @SerializedName(value = "Name")
    private String mName;

    @SuppressWarnings("unused")
    @SerializedName(value = "VariantName")
    private String mVariantName;

    public String getmType() {
        return mType;
    }

    @SuppressWarnings("unused")
    public void setmType(String mType) {
        this.mType = mType;
    }

    @SuppressWarnings("unused")
    public boolean getmIsInTest() {
        return mIsInTest;
    }

    @SuppressWarnings("unused")
    public void setmIsInTest(boolean mIsInTest) {
        this.mIsInTest = mIsInTest;
    }

    @SuppressWarnings("unused")
    public boolean getmLog() {
        return mLog;
    }

    @SuppressWarnings("unused")
    public void setmLog(boolean mLog) {
        this.mLog = mLog;
    }

    @SuppressWarnings("unused")
    public String getmName() {
        return mName;
    }

    @SuppressWarnings("unused")
    public void setmName(String mName) {
        this.mName = mName;
    }

    @SuppressWarnings("unused")
    public String getmVariantName() {
        return mVariantName;
    }

    @SuppressWarnings("unused")
    public void setmVariantName(String mVariantName) {
        this.mVariantName = mVariantName;
    }

}
