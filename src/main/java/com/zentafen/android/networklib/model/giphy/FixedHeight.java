/*
 * Describes one rendition of an image as a Realm-persistable object: a URL, width, height and
 * size, plus alternative mp4 and webp sources with their own sizes. All eight values are strings,
 * so callers must parse the numeric ones themselves. Public accessors delegate to
 * realmGet$/realmSet$ methods, which read or write the fields on an ordinary instance and leave a
 * Realm proxy free to override them. Images links to it through its fixed_height field.
 */
package com.zentafen.android.networklib.model.giphy;

import io.realm.FixedHeightRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class FixedHeight extends RealmObject implements FixedHeightRealmProxyInterface {

    private String url;
    /**
     * Width and height are strings, not ints. For example, "200" must go through Integer.parseInt
     * before use in layout math, and that call throws NumberFormatException on null or blank
     * input.
     */
    private String width;
    private String height;
    private String size;
    private String mp4;
    private String mp4_size;
    private String webp;
    private String webp_size;

    /**
     * Context injection happens only for a proxy instance. A plain instance starts with every
     * field null.
     */
    public FixedHeight() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getWidth() {
        return realmGet$width();
    }

    public void setWidth(String width) {
        realmSet$width(width);
    }

    public String getHeight() {
        return realmGet$height();
    }

    public void setHeight(String height) {
        realmSet$height(height);
    }

    public String getSize() {
        return realmGet$size();
    }

    public void setSize(String size) {
        realmSet$size(size);
    }

    public String getMp4() {
        return realmGet$mp4();
    }

    public void setMp4(String mp4) {
        realmSet$mp4(mp4);
    }

    public String getMp4Size() {
        return realmGet$mp4_size();
    }

    /**
     * The setter name is camelCase while the pair it calls keeps the underscored field name.
     */
    public void setMp4Size(String mp4Size) {
        realmSet$mp4_size(mp4Size);
    }

    public String getWebp() {
        return realmGet$webp();
    }

    public void setWebp(String webp) {
        realmSet$webp(webp);
    }

    public String getWebpSize() {
        return realmGet$webp_size();
    }

    public void setWebpSize(String webpSize) {
        realmSet$webp_size(webpSize);
    }

    /**
     * No defaults are applied here, so an unset rendition attribute reads back as null.
     */
    @Override
    public String realmGet$height() {
        return height;
    }

    @Override
    public String realmGet$mp4() {
        return mp4;
    }

    @Override
    public String realmGet$mp4_size() {
        return mp4_size;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$webp() {
        return webp;
    }

    @Override
    public String realmGet$webp_size() {
        return webp_size;
    }

    @Override
    public String realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$height(String height) {
        this.height = height;
    }

    @Override
    public void realmSet$mp4(String mp4) {
        this.mp4 = mp4;
    }

    @Override
    public void realmSet$mp4_size(String mp4_size) {
        this.mp4_size = mp4_size;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$webp(String webp) {
        this.webp = webp;
    }

    @Override
    public void realmSet$webp_size(String webp_size) {
        this.webp_size = webp_size;
    }

    @Override
    public void realmSet$width(String width) {
        this.width = width;
    }

}
