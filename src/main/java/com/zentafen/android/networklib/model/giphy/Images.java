/*
 * Groups the renditions of one GIF entry as a Realm-persistable object, linking to an Original and
 * a FixedHeight object. Each link is null until set, and the accessors go through
 * realmGet$/realmSet$ so a Realm proxy can override them.
 */
package com.zentafen.android.networklib.model.giphy;

import io.realm.ImagesRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Images extends RealmObject implements ImagesRealmProxyInterface {

    private Original original;
    private FixedHeight fixed_height;

    public Images() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public FixedHeight getFixedHeight() {
        return realmGet$fixed_height();
    }

    /**
     * The parameter is named height but takes the whole FixedHeight rendition.
     */
    public void setFixedHeight(FixedHeight height) {
        realmSet$fixed_height(height);
    }

    public Original getOriginal() {
        return realmGet$original();
    }

    public void setOriginal(Original original) {
        realmSet$original(original);
    }

    @Override
    public FixedHeight realmGet$fixed_height() {
        return fixed_height;
    }

    @Override
    public Original realmGet$original() {
        return original;
    }

    @Override
    public void realmSet$fixed_height(FixedHeight fixed_height) {
        this.fixed_height = fixed_height;
    }

    @Override
    public void realmSet$original(Original original) {
        this.original = original;
    }
}
