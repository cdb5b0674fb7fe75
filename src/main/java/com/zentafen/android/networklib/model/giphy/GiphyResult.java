/*
 * Holds one response page as a Realm-persistable object: a list of Datum entries plus Pagination
 * and Meta objects. The constructor gives each new instance an empty list, so getData returns an
 * empty list rather than null until setData replaces it.
 */
package com.zentafen.android.networklib.model.giphy;

import io.realm.GiphyResultRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class GiphyResult extends RealmObject implements GiphyResultRealmProxyInterface {

    private RealmList<Datum> data;
    private Pagination pagination;
    private Meta meta;

    public GiphyResult() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after the proxy check, so on a proxy the setter call comes after context injection.
        // On a plain instance it makes data non-null from the start.
        realmSet$data(new RealmList<>());
    }

    public List<Datum> getData() {
        return realmGet$data();
    }

    public void setData(RealmList<Datum> data) {
        realmSet$data(data);
    }

    public Meta getMeta() {
        return realmGet$meta();
    }

    public void setMeta(Meta meta) {
        realmSet$meta(meta);
    }

    public Pagination getPagination() {
        return realmGet$pagination();
    }

    public void setPagination(Pagination pagination) {
        realmSet$pagination(pagination);
    }

    @Override
    public RealmList realmGet$data() {
        return data;
    }

    @Override
    public Meta realmGet$meta() {
        return meta;
    }

    @Override
    public Pagination realmGet$pagination() {
        return pagination;
    }

    /**
     * Takes a raw RealmList, so a null argument is stored as is and getData then returns null.
     */
    @Override
    public void realmSet$data(RealmList data) {
        this.data = data;
    }

    @Override
    public void realmSet$meta(Meta meta) {
        this.meta = meta;
    }

    @Override
    public void realmSet$pagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
