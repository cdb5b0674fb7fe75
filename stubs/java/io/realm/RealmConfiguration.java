/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): names a Realm. Its data
 * lives in memory for the life of the process; the schema is the generated DefaultRealmModuleMediator.
 */
package io.realm;

import io.realm.internal.RealmProxyMediator;

public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String name;
    private final long schemaVersion;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
    }

    public String getPath() {
        return "memory:" + name;
    }

    public String getRealmFileName() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    /** The generated mediator of the default module, found by name as the annotation processor names it. */
    RealmProxyMediator getSchemaMediator() {
        try {
            Class<?> mediatorClass = Class.forName("io.realm.DefaultRealmModuleMediator");
            java.lang.reflect.Constructor<?> constructor = mediatorClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not find io.realm.DefaultRealmModuleMediator", e);
        }
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** Nothing is migrated in memory; kept for the callers. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
