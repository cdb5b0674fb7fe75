/*
 * Holds one set of media fields as a Realm-storable object: a URL, width, height, size and frame
 * count, plus separate mp4 and webp entries, each with its own size. Every public getter and
 * setter forwards to a matching realmGet$ or realmSet$ method instead of touching the field
 * directly. On a plain instance those methods read and write the private fields. When the object
 * is a RealmObjectProxy subclass, its overrides of the same methods run instead, which is why the
 * public accessors go through them. No value is parsed or checked here.
 */
package com.zentafen.android.networklib.model.giphy;

import io.realm.OriginalRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Original extends RealmObject implements OriginalRealmProxyInterface {

    /**
     * All values are kept as text, including the numeric-looking width, height, size and frame
     * count, so any arithmetic needs the caller to parse them; a missing value is null.
     */
    private String url;
    private String width;
    private String height;
    private String size;
    private String frames;
    private String mp4;
    /**
     * The realmGet$/realmSet$ methods use the snake_case names mp4_size and webp_size, while the
     * public accessors expose them as Mp4Size and WebpSize.
     */
    private String mp4_size;
    private String webp;
    private String webp_size;

    /**
     * Sets no defaults, so every field starts as null on a new plain instance.
     */
    public Original() {
        // Managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * @return The url
     */
    public String getUrl() {
        // Reads through realmGet$url so that a proxy override supplies the value instead of the
        // plain field.
        return realmGet$url();
    }

    /**
     * @param url The url
     */
    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * @return The width
     */
    public String getWidth() {
        return realmGet$width();
    }

    /**
     * @param width The width
     */
    public void setWidth(String width) {
        realmSet$width(width);
    }

    /**
     * @return The height
     */
    public String getHeight() {
        return realmGet$height();
    }

    /**
     * @param height The height
     */
    public void setHeight(String height) {
        realmSet$height(height);
    }

    /**
     * @return The size
     */
    public String getSize() {
        return realmGet$size();
    }

    /**
     * @param size The size
     */
    public void setSize(String size) {
        realmSet$size(size);
    }

    /**
     * @return The frames
     */
    public String getFrames() {
        return realmGet$frames();
    }

    /**
     * @param frames The frames
     */
    public void setFrames(String frames) {
        realmSet$frames(frames);
    }

    /**
     * @return The mp4
     */
    public String getMp4() {
        return realmGet$mp4();
    }

    /**
     * @param mp4 The mp4
     */
    public void setMp4(String mp4) {
        realmSet$mp4(mp4);
    }

    /**
     * @return The mp4_size
     */
    public String getMp4Size() {
        return realmGet$mp4_size();
    }

    /**
     * @param mp4Size The mp4_size
     */
    public void setMp4Size(String mp4Size) {
        realmSet$mp4_size(mp4Size);
    }

    /**
     * @return The webp
     */
    public String getWebp() {
        return realmGet$webp();
    }

    /**
     * @param webp The webp
     */
    public void setWebp(String webp) {
        realmSet$webp(webp);
    }

    /**
     * @return The webp_size
     */
    public String getWebpSize() {
        return realmGet$webp_size();
    }

    /**
     * @param webpSize The webp_size
     */
    public void setWebpSize(String webpSize) {
        realmSet$webp_size(webpSize);
    }

    /**
     * These realmGet$ methods return the fields unchanged; they are the hook a proxy subclass
     * overrides, so reading the fields directly elsewhere would bypass that override.
     */
    @Override
    public String realmGet$frames() {
        return frames;
    }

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

    /**
     * Each setter stores the reference as given, with no null or format check; passing null clears
     * the value.
     */
    @Override
    public void realmSet$frames(String frames) {
        this.frames = frames;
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
