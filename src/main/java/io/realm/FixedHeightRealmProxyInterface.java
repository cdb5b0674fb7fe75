/*
 * Declares String getters and setters for eight fields (height, width, size, url, webp, mp4 and
 * the two format sizes) that a Realm proxy implements.
 */
package io.realm;

public interface FixedHeightRealmProxyInterface {
    public String realmGet$height();
    public String realmGet$size();
    public String realmGet$url();
    public String realmGet$width();
    public String realmGet$webp();
    public String realmGet$mp4();
    public String realmGet$webp_size();
    public String realmGet$mp4_size();
    /**
     * Each setter matches one getter; since dimensions and sizes are Strings too, any numeric use
     * needs parsing.
     */
    public void realmSet$height(String value);
    public void realmSet$size(String value);
    public void realmSet$url(String value);
    public void realmSet$width(String value);
    public void realmSet$webp(String value);
    public void realmSet$mp4(String value);
    public void realmSet$webp_size(String value);
    public void realmSet$mp4_size(String value);
}
