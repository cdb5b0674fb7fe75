package io.realm;

import com.zentafen.android.networklib.model.GenericIceBreakerRealm;
import com.zentafen.android.networklib.model.InterestIceBreakerRealm;
import com.zentafen.android.networklib.model.RealmString;

public interface IceBreakersResultRealmRealmProxyInterface {
    public RealmList<InterestIceBreakerRealm> realmGet$interestIceBreakers();
    public void realmSet$interestIceBreakers(RealmList<InterestIceBreakerRealm> value);
    public RealmList<RealmString> realmGet$interestDefaultInstructionalCopy();
    public void realmSet$interestDefaultInstructionalCopy(RealmList<RealmString> value);
    public RealmList<GenericIceBreakerRealm> realmGet$genericIceBreakers();
    public void realmSet$genericIceBreakers(RealmList<GenericIceBreakerRealm> value);
    public RealmList<RealmString> realmGet$genericDefaultIceBreakerQuestions();
    public void realmSet$genericDefaultIceBreakerQuestions(RealmList<RealmString> value);
}
