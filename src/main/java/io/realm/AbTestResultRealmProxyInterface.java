package io.realm;

import com.zentafen.android.networklib.model.AbTest;

public interface AbTestResultRealmProxyInterface {
    public RealmList<AbTest> realmGet$mABTestList();
    public void realmSet$mABTestList(RealmList<AbTest> value);
}
