/*
 * Holds three interaction tallies (sent, received and newly received) as a Realm model that
 * implements RealmModel under @RealmClass instead of extending RealmObject. The @SerializedName
 * keys tell Gson which JSON names fill the boxed Integer fields, and the public getters turn a
 * missing value into 0.
 */
package com.zentafen.android.networklib.model.interactions;

import com.google.gson.annotations.SerializedName;

import io.realm.CountsRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class Counts implements CountsRealmProxyInterface, RealmModel {

    @SerializedName("sentCount")
    private Integer sentCount;

    @SerializedName("receivedCount")
    private Integer receivedCount;

    @SerializedName("newReceivedCount")
    private Integer newReceivedCount;


    public Counts() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A null field, for example when the JSON had no sentCount key, yields 0, while a stored 5
     * yields 5. realmGet$ is called twice, once for the check and once for the value.
     */
    public int getSentCount() {
        return (realmGet$sentCount() != null)? realmGet$sentCount() : 0;
    }

    public int getReceivedCount() {
        return  (realmGet$receivedCount() != null) ? realmGet$receivedCount() : 0;
    }

    public int getNewReceivedCount() {
        return  (realmGet$newReceivedCount() != null) ? realmGet$newReceivedCount() : 0;
    }

    /**
     * Prints the raw boxed values, so an unset count shows as null here even though its getter
     * reports 0.
     */
    @Override
    public String toString() {
        return "Counts{" +
                "sentCount=" + realmGet$sentCount() +
                ", receivedCount=" + realmGet$receivedCount() +
                ", newReceivedCount=" + realmGet$newReceivedCount() +
                '}';
    }

    @Override
    public Integer realmGet$newReceivedCount() {
        return newReceivedCount;
    }

    @Override
    public Integer realmGet$receivedCount() {
        return receivedCount;
    }

    @Override
    public Integer realmGet$sentCount() {
        return sentCount;
    }

    @Override
    public void realmSet$newReceivedCount(Integer newReceivedCount) {
        this.newReceivedCount = newReceivedCount;
    }

    @Override
    public void realmSet$receivedCount(Integer receivedCount) {
        this.receivedCount = receivedCount;
    }

    @Override
    public void realmSet$sentCount(Integer sentCount) {
        this.sentCount = sentCount;
    }
}
