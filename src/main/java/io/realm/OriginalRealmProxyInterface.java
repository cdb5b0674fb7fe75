package io.realm;

public interface OriginalRealmProxyInterface {
    public String realmGet$frames();
    public void realmSet$frames(String value);
    public String realmGet$height();
    public void realmSet$height(String value);
    public String realmGet$mp4();
    public void realmSet$mp4(String value);
    public String realmGet$mp4_size();
    public void realmSet$mp4_size(String value);
    public String realmGet$size();
    public void realmSet$size(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$webp();
    public void realmSet$webp(String value);
    public String realmGet$webp_size();
    public void realmSet$webp_size(String value);
    public String realmGet$width();
    public void realmSet$width(String value);
}
