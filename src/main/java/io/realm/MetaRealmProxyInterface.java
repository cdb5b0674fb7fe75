package io.realm;

public interface MetaRealmProxyInterface {
    public String realmGet$msg();
    public void realmSet$msg(String value);
    public Integer realmGet$status();
    public void realmSet$status(Integer value);
}
