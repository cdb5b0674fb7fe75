/*
 * Holds one GIF entry as a Realm-persistable object: a set of string attributes, a nullable
 * Integer indexability flag and a link to an Images object that holds its renditions. Every public
 * getter and setter delegates to a realmGet$/realmSet$ method instead of touching its field. On an
 * ordinary instance those methods read or write the field. Going through them lets a Realm proxy
 * subclass that overrides them serve the values from stored data instead. GiphyResult keeps a list
 * of these objects in its data field.
 */
package com.zentafen.android.networklib.model.giphy;

import io.realm.DatumRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Datum extends RealmObject implements DatumRealmProxyInterface {

    private String type;
    private String id;
    private String slug;
    private String url;
    private String bitly_gif_url;
    private String bitly_url;
    private String embed_url;
    private String username;
    private String source;
    private String rating;
    private String content_url;
    private String source_tld;
    private String source_post_url;
    /**
     * Boxed Integer, so it may be null. getIsIndexable passes it on unchanged, and unboxing an
     * unset value into an int throws NullPointerException.
     */
    private Integer is_indexable;
    private String import_datetime;
    private String trending_datetime;
    /**
     * A link to a separate Images object rather than embedded fields. It stays null until
     * setImages is called, so callers need a null check before reaching the renditions.
     */
    private Images images;

    /**
     * A plain new Datum() is not a RealmObjectProxy, so the branch is skipped and every field
     * starts null. Only a proxy subclass instance has its object context injected, and that
     * happens as the first step of construction.
     */
    public Datum() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getters and setters never read or write fields directly. That indirection is what lets a
     * proxy's overrides of realmGet$/realmSet$ take effect, so a new accessor should follow the
     * same pattern.
     */
    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getSlug() {
        return realmGet$slug();
    }

    public void setSlug(String slug) {
        realmSet$slug(slug);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getBitlyGifUrl() {
        return realmGet$bitly_gif_url();
    }

    public void setBitlyGifUrl(String bitlyGifUrl) {
        realmSet$bitly_gif_url(bitlyGifUrl);
    }

    public String getBitlyUrl() {
        return realmGet$bitly_url();
    }

    public void setBitlyUrl(String bitlyUrl) {
        realmSet$bitly_url(bitlyUrl);
    }

    public String getEmbedUrl() {
        return realmGet$embed_url();
    }

    public void setEmbedUrl(String embedUrl) {
        realmSet$embed_url(embedUrl);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getSource() {
        return realmGet$source();
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    public String getRating() {
        return realmGet$rating();
    }

    public void setRating(String rating) {
        realmSet$rating(rating);
    }

    public String getContentUrl() {
        return realmGet$content_url();
    }

    public void setContentUrl(String contentUrl) {
        realmSet$content_url(contentUrl);
    }

    public String getSourceTld() {
        return realmGet$source_tld();
    }

    public void setSourceTld(String sourceTld) {
        realmSet$source_tld(sourceTld);
    }

    public String getSourcePostUrl() {
        return realmGet$source_post_url();
    }

    public void setSourcePostUrl(String sourcePostUrl) {
        realmSet$source_post_url(sourcePostUrl);
    }

    /**
     * Returns the boxed value as stored with no default, unlike the Counts getters, which turn
     * null into 0.
     */
    public Integer getIsIndexable() {
        return realmGet$is_indexable();
    }

    public void setIsIndexable(Integer isIndexable) {
        realmSet$is_indexable(isIndexable);
    }

    public String getImportDatetime() {
        return realmGet$import_datetime();
    }

    public void setImportDatetime(String importDatetime) {
        realmSet$import_datetime(importDatetime);
    }

    public String getTrendingDatetime() {
        return realmGet$trending_datetime();
    }

    public void setTrendingDatetime(String trendingDatetime) {
        realmSet$trending_datetime(trendingDatetime);
    }

    /**
     * Returns the linked Images, or null when none was set. Its getFixedHeight and getOriginal may
     * in turn return null.
     */
    public Images getImages() {
        return realmGet$images();
    }

    public void setImages(Images images) {
        realmSet$images(images);
    }

    /**
     * These implementations are the behavior of an unmanaged instance: direct field access with no
     * copying or checks, so null and empty strings are kept exactly as given.
     */
    @Override
    public String realmGet$bitly_gif_url() {
        return bitly_gif_url;
    }

    @Override
    public String realmGet$bitly_url() {
        return bitly_url;
    }

    @Override
    public String realmGet$content_url() {
        return content_url;
    }

    @Override
    public String realmGet$embed_url() {
        return embed_url;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Images realmGet$images() {
        return images;
    }

    @Override
    public String realmGet$import_datetime() {
        return import_datetime;
    }

    @Override
    public Integer realmGet$is_indexable() {
        return is_indexable;
    }

    @Override
    public String realmGet$rating() {
        return rating;
    }

    @Override
    public String realmGet$slug() {
        return slug;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public String realmGet$source_post_url() {
        return source_post_url;
    }

    @Override
    public String realmGet$source_tld() {
        return source_tld;
    }

    @Override
    public String realmGet$trending_datetime() {
        return trending_datetime;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$bitly_gif_url(String bitly_gif_url) {
        this.bitly_gif_url = bitly_gif_url;
    }

    @Override
    public void realmSet$bitly_url(String bitly_url) {
        this.bitly_url = bitly_url;
    }

    @Override
    public void realmSet$content_url(String content_url) {
        this.content_url = content_url;
    }

    @Override
    public void realmSet$embed_url(String embed_url) {
        this.embed_url = embed_url;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    /**
     * Stores the reference itself, so on plain instances one Images object passed to several Datum
     * objects is shared by all of them.
     */
    @Override
    public void realmSet$images(Images images) {
        this.images = images;
    }

    @Override
    public void realmSet$import_datetime(String import_datetime) {
        this.import_datetime = import_datetime;
    }

    @Override
    public void realmSet$is_indexable(Integer is_indexable) {
        this.is_indexable = is_indexable;
    }

    @Override
    public void realmSet$rating(String rating) {
        this.rating = rating;
    }

    @Override
    public void realmSet$slug(String slug) {
        this.slug = slug;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public void realmSet$source_post_url(String source_post_url) {
        this.source_post_url = source_post_url;
    }

    @Override
    public void realmSet$source_tld(String source_tld) {
        this.source_tld = source_tld;
    }

    @Override
    public void realmSet$trending_datetime(String trending_datetime) {
        this.trending_datetime = trending_datetime;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
