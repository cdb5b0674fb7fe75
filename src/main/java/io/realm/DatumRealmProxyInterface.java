package io.realm;

import com.zentafen.android.networklib.model.giphy.Images;

public interface DatumRealmProxyInterface {
    public String realmGet$bitly_gif_url();
    public void realmSet$bitly_gif_url(String value);
    public String realmGet$bitly_url();
    public void realmSet$bitly_url(String value);
    public String realmGet$content_url();
    public void realmSet$content_url(String value);
    public String realmGet$embed_url();
    public void realmSet$embed_url(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public Images realmGet$images();
    public void realmSet$images(Images value);
    public String realmGet$import_datetime();
    public void realmSet$import_datetime(String value);
    public Integer realmGet$is_indexable();
    public void realmSet$is_indexable(Integer value);
    public String realmGet$rating();
    public void realmSet$rating(String value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$source_post_url();
    public void realmSet$source_post_url(String value);
    public String realmGet$source_tld();
    public void realmSet$source_tld(String value);
    public String realmGet$trending_datetime();
    public void realmSet$trending_datetime(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
}
