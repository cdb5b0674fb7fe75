package io.realm;

import com.zentafen.android.networklib.model.giphy.FixedHeight;
import com.zentafen.android.networklib.model.giphy.Original;

public interface ImagesRealmProxyInterface {
    public FixedHeight realmGet$fixed_height();
    public void realmSet$fixed_height(FixedHeight value);
    public Original realmGet$original();
    public void realmSet$original(Original value);
}
