/*
 * Holds a RealmList of AbTest entries as a Realm-storable object, mapped to the JSON key Payload.
 * Both constructors inject the proxy context when needed and then set the list through realmSet$,
 * so a proxy override sees the assignment.
 */
package com.zentafen.android.networklib.model.response;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.model.AbTest;

import io.realm.AbTestResultRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AbTestResult extends RealmObject implements AbTestResultRealmProxyInterface {
    @SerializedName("Payload")
    private RealmList<AbTest> mABTestList;

    public AbTestResult() {
        // Managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Construction with no arguments starts with an empty list rather than null.
        realmSet$mABTestList(new RealmList<>());
    }

    public AbTestResult(RealmList<AbTest> abTestList) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mABTestList(new RealmList<>());
        // This assignment replaces the empty list set on the line above, so the object ends up
        // holding the caller's list itself, null included.
        realmSet$mABTestList(abTestList);
    }

    public RealmList<AbTest> getmABTestList() {
        return realmGet$mABTestList();
    }

    public void setmABTestList(RealmList<AbTest> mABTestList) {
        realmSet$mABTestList(mABTestList);
    }

    @Override
    public RealmList realmGet$mABTestList() {
        return mABTestList;
    }

    @Override
    public void realmSet$mABTestList(RealmList mABTestList) {
        this.mABTestList = mABTestList;
    }
}
