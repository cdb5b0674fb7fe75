/*
 * Carries a response's status code and message as a Realm-persistable object, with accessors
 * routed through realmGet$/realmSet$ so a Realm proxy can override them.
 */
package com.zentafen.android.networklib.model.giphy;

import io.realm.MetaRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Meta extends RealmObject implements MetaRealmProxyInterface {

    /**
     * Boxed Integer: it is null when no status was set, and unboxing it to int then throws
     * NullPointerException.
     */
    private Integer status;
    private String msg;

    public Meta() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer getStatus() {
        return realmGet$status();
    }

    public void setStatus(Integer status) {
        realmSet$status(status);
    }

    public String getMsg() {
        return realmGet$msg();
    }

    public void setMsg(String msg) {
        realmSet$msg(msg);
    }

    @Override
    public String realmGet$msg() {
        return msg;
    }

    @Override
    public Integer realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$msg(String msg) {
        this.msg = msg;
    }

    @Override
    public void realmSet$status(Integer status) {
        this.status = status;
    }
}
