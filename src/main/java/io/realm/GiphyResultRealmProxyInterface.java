/*
 * Declares accessors for a Giphy result: a RealmList of Datum entries plus single Meta and
 * Pagination objects, each with a matching setter.
 */
package io.realm;

import com.zentafen.android.networklib.model.giphy.Datum;
import com.zentafen.android.networklib.model.giphy.Meta;
import com.zentafen.android.networklib.model.giphy.Pagination;

public interface GiphyResultRealmProxyInterface {
    public RealmList<Datum> realmGet$data();
    public Meta realmGet$meta();
    public Pagination realmGet$pagination();
    public void realmSet$data(RealmList<Datum> value);
    public void realmSet$meta(Meta value);
    public void realmSet$pagination(Pagination value);
}
