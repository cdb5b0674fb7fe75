package io.realm;

public interface TestRealmProxyInterface {
    public boolean realmGet$inTest();
    public void realmSet$inTest(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$variantName();
    public void realmSet$variantName(String value);
}
