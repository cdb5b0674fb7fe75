/*
 * In-memory stand-in for Realm (io.realm, not loadable on a desktop JVM): the work behind the thin
 * generated proxies (the *RealmProxy classes that declare no column). Such a class is kept as plain
 * objects: a row of its table holds the managed object, an instance of the proxy, which keeps the
 * values in the model's own fields. Copies go field by field (those not static, transient or @Ignore),
 * linked models and lists through the mediator, so each linked object is stored in its own table.
 */
package io.realm;

import android.util.JsonReader;

import com.google.gson.Gson;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlainProxySupport {

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private PlainProxySupport() {
    }

    /** A plain class declares no column. */
    public static OsObjectSchemaInfo schema(String className) {
        return new OsObjectSchemaInfo.Builder(className, 0, 0).build();
    }

    public static ColumnInfo columnInfo() {
        return new PlainColumnInfo();
    }

    private static final class PlainColumnInfo extends ColumnInfo {
        PlainColumnInfo() {
            super(0);
        }

        PlainColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return new PlainColumnInfo(this, mutable);
        }

        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) {
        }
    }

    /** The proxy state of a proxy being made by the mediator's newInstance. */
    public static <E extends RealmModel> ProxyState<E> inject(E proxy) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        ProxyState<E> proxyState = new ProxyState<E>(proxy);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
        return proxyState;
    }

    /** The persisted fields of a model class, its superclasses' first. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                List<Field> declared = new ArrayList<>();
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    declared.add(field);
                }
                fields.addAll(0, declared);
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    public static List<String> fieldNames(Class<?> clazz) {
        List<String> names = new ArrayList<>();
        for (Field field : fields(clazz)) {
            names.add(field.getName());
        }
        return Collections.unmodifiableList(names);
    }

    static Field findField(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object readField(Object object, String name) {
        return get(findField(RealmStore.modelClass((RealmModel) object), name), object);
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setPrimaryKey(RealmModel object, Object value) {
        Field field = primaryKeyField(RealmStore.modelClass(object));
        if (field.getType() == int.class || field.getType() == Integer.class) {
            value = ((Number) value).intValue();
        } else if (field.getType() == long.class || field.getType() == Long.class) {
            value = ((Number) value).longValue();
        }
        set(field, object, value);
        ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getTable().touch();
    }

    static <E extends RealmModel> E findByPrimaryKey(BaseRealm realm, Class<E> clazz, Object value) {
        Field field = primaryKeyField(clazz);
        if (field == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key.");
        }
        Table table = realm.getTable(clazz);
        for (Long rowIndex : table.getRowIndices()) {
            Object object = table.getObject(rowIndex);
            if (sameKey(get(field, object), value)) {
                return clazz.cast(object);
            }
        }
        return null;
    }

    private static boolean sameKey(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** A hash of the values of a stored object, by which a commit is seen to have changed it. */
    static long fingerprint(Object object) {
        long hash = 17;
        if (object == null) {
            return hash;
        }
        for (Field field : fields(RealmStore.modelClass((RealmModel) object))) {
            Object value = get(field, object);
            int h;
            if (value instanceof Collection) {
                h = ((Collection<?>) value).size();
                for (Object item : (Collection<?>) value) {
                    h = 31 * h + System.identityHashCode(item);
                }
            } else if (value instanceof RealmModel) {
                h = System.identityHashCode(value);
            } else {
                h = value == null ? 0 : value.hashCode();
            }
            hash = 31 * hash + h;
        }
        return hash;
    }

    /**
     * Stores a copy of an unmanaged object (or, by primary key with update, overwrites the stored one)
     * and returns the managed object; an object of this Realm is returned as it is.
     */
    public static <E extends RealmModel> E copyOrUpdate(Realm realm, Class<E> clazz, E object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            BaseRealm other = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (other != null && other.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return clazz.cast(cached);
        }
        E managed = null;
        Field primaryKey = primaryKeyField(clazz);
        if (primaryKey != null) {
            Object key = get(primaryKey, object);
            managed = findByPrimaryKey(realm, clazz, key);
            if (managed != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        if (managed == null) {
            managed = realm.createObjectInternal(clazz, false, Collections.<String>emptyList());
        }
        cache.put(object, (RealmObjectProxy) managed);
        for (Field field : fields(clazz)) {
            set(field, managed, managedValue(realm, get(field, object), update, cache));
        }
        realm.getTable(clazz).touch();
        return managed;
    }

    @SuppressWarnings("unchecked")
    private static Object managedValue(Realm realm, Object value, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (value instanceof RealmModel) {
            return realm.store.mediator.copyOrUpdate(realm, (RealmModel) value, update, cache);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<Object>) value) {
                list.add(managedValue(realm, item, update, cache));
            }
            return list;
        }
        return value;
    }

    /** Stores an object as copyOrUpdate does and returns its row index. */
    public static <E extends RealmModel> long insert(Realm realm, Class<E> clazz, E object, boolean update,
            Map<RealmModel, Long> cache) {
        Long cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        E managed = copyOrUpdate(realm, clazz, object, update, new HashMap<RealmModel, RealmObjectProxy>());
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().getRow$realm().getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static <E extends RealmModel> void insert(Realm realm, Class<E> clazz, Iterator<? extends RealmModel> objects,
            boolean update, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            insert(realm, clazz, clazz.cast(objects.next()), update, cache);
        }
    }

    /** Reads the object with Gson, by the model's field names and @SerializedName, and stores it. */
    public static <E extends RealmModel> E createUsingJson(Realm realm, Class<E> clazz, String json, boolean update) {
        E object = new Gson().fromJson(json, clazz);
        return copyOrUpdate(realm, clazz, object, update && primaryKeyField(clazz) != null,
                new HashMap<RealmModel, RealmObjectProxy>());
    }

    /** The next value of the stream, as JSON text. */
    public static String readJson(JsonReader reader) throws IOException {
        return String.valueOf(readJsonValue(reader));
    }

    private static Object readJsonValue(JsonReader reader) throws IOException {
        try {
            switch (reader.peek()) {
                case BEGIN_OBJECT:
                    JSONObject object = new JSONObject();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        object.put(reader.nextName(), readJsonValue(reader));
                    }
                    reader.endObject();
                    return object;
                case BEGIN_ARRAY:
                    JSONArray array = new JSONArray();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        array.put(readJsonValue(reader));
                    }
                    reader.endArray();
                    return array;
                case NUMBER:
                    return new BigDecimal(reader.nextString());
                case BOOLEAN:
                    return reader.nextBoolean();
                case NULL:
                    reader.nextNull();
                    return JSONObject.NULL;
                default:
                    return reader.nextString();
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** An unmanaged copy of a managed object, links followed to maxDepth, as the generated proxies do. */
    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> E createDetachedCopy(E realmObject, Class<E> clazz, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        E unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            try {
                java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                unmanagedObject = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (E) cachedObject.object;
            }
            unmanagedObject = (E) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        for (Field field : fields(clazz)) {
            set(field, unmanagedObject, detachedValue(get(field, realmObject), currentDepth, maxDepth, cache));
        }
        return unmanagedObject;
    }

    private static Object detachedValue(Object value, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (value instanceof RealmObjectProxy) {
            // The proxy class of the linked object makes its copy, one level deeper.
            for (Method method : value.getClass().getMethods()) {
                if (method.getName().equals("createDetachedCopy") && Modifier.isStatic(method.getModifiers())) {
                    try {
                        return method.invoke(null, value, currentDepth + 1, maxDepth, cache);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        if (value instanceof RealmList) {
            if (currentDepth == maxDepth) {
                return null;
            }
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(detachedValue(item, currentDepth, maxDepth, cache));
            }
            return list;
        }
        return value;
    }
}
