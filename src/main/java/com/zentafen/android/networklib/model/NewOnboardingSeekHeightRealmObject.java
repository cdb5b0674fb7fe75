/*
 * Stores a pair of int height bounds, a minimum and a maximum, as one Realm object. The
 * two-argument constructor and both getters go through realmGet$/realmSet$, so a Realm proxy
 * subclass that overrides them reads and writes the stored values.
 */
package com.zentafen.android.networklib.model;

import io.realm.NewOnboardingSeekHeightRealmObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class NewOnboardingSeekHeightRealmObject extends RealmObject
        implements NewOnboardingSeekHeightRealmObjectRealmProxyInterface {

    private int mMinHeightCm;
    private int mMaxHeightCm;

    public NewOnboardingSeekHeightRealmObject(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Values are stored as passed. For example, (150, 190) makes getMinHeightCm() return 150 and
     * getMaxheightCm() return 190. The no-argument constructor leaves both at 0.
     */
    public NewOnboardingSeekHeightRealmObject(int min, int max) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mMinHeightCm(min);
        realmSet$mMaxHeightCm(max);
    }

    public int getMaxheightCm() {
        return realmGet$mMaxHeightCm();
    }

    public int getMinHeightCm() {
        return realmGet$mMinHeightCm();
    }

    @Override
    public int realmGet$mMaxHeightCm() {
        return mMaxHeightCm;
    }

    @Override
    public int realmGet$mMinHeightCm() {
        return mMinHeightCm;
    }

    @Override
    public void realmSet$mMaxHeightCm(int mMaxHeightCm) {
        this.mMaxHeightCm = mMaxHeightCm;
    }

    @Override
    public void realmSet$mMinHeightCm(int mMinHeightCm) {
        this.mMinHeightCm = mMinHeightCm;
    }
}
