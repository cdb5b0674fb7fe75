package io.realm;

public interface PaginationRealmProxyInterface {
    public Integer realmGet$count();
    public void realmSet$count(Integer value);
    public Integer realmGet$offset();
    public void realmSet$offset(Integer value);
    public Integer realmGet$total_count();
    public void realmSet$total_count(Integer value);
}
