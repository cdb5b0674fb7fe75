/*
 * Holds one named test entry with its variant name and an in-test flag, read from JSON with
 * capitalised keys such as "IsInTest" and storable in Realm. The public accessors delegate to
 * realmGet$/realmSet$ so a Realm proxy can supply stored values. The constructor injects the
 * proxy's object context only when the instance is such a proxy.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.TestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Test extends RealmObject implements TestRealmProxyInterface {

    /**
     * A missing "IsInTest" key leaves false, the same value as an explicit false; name and
     * variantName stay null instead.
     */
    @SerializedName("IsInTest")
    private boolean inTest;

    @SerializedName("Name")
    private String name;

    @SerializedName("VariantName")
    private String variantName;

    public Test() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean isInTest() {
        return realmGet$inTest();
    }

    public void setInTest(boolean inTest) {
        realmSet$inTest(inTest);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getVariantName() {
        return realmGet$variantName();
    }

    public void setVariantName(String variantName) {
        realmSet$variantName(variantName);
    }

    @Override
    public boolean realmGet$inTest() {
        return inTest;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$variantName() {
        return variantName;
    }

    @Override
    public void realmSet$inTest(boolean inTest) {
        this.inTest = inTest;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$variantName(String variantName) {
        this.variantName = variantName;
    }
}
