// Stand-in for the Realm database library (not served): a handle on an in-memory store.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Queries return the stored (managed) instances; copyToRealmOrUpdate stores a copy, or copies the
 * fields into the stored instance with the same primary key; copyFromRealm gives unmanaged copies,
 * so editing one changes nothing until it is saved again.
 */
public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.name);
        if (store == null) {
            store = new Store();
            STORES.put(configuration.name, store);
        }
        return new Realm(store);
    }

    /**
     * Only the handle is closed: the store keeps its objects for the life of the process.
     */
    public void close() {
    }

    /**
     * Writes take effect at once in the stand-in, so a transaction only marks the write.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        // The results are a snapshot taken here, unlike the live, auto-updating results of Realm.
        return new RealmQuery<>(store.all(clazz));
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // Realm throws IllegalStateException here outside a write transaction; this stub never
        // checks.
        return store.put(object);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        // Unmanaged objects are copied too, where Realm throws IllegalArgumentException.
        return Store.copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(Store.copy(object));
        }
        return copies;
    }

    /**
     * The objects of one configuration. Fields are copied by reflection, so stored classes need a
     * no-argument constructor and one field marked {@link PrimaryKey}.
     */
    static final class Store {

        private static final Map<RealmModel, Store> OWNERS = new IdentityHashMap<>();

        private final List<RealmModel> objects = new ArrayList<>();

        static synchronized Store ownerOf(RealmModel object) {
            return OWNERS.get(object);
        }

        synchronized <E extends RealmModel> List<E> all(Class<E> clazz) {
            List<E> found = new ArrayList<>();
            for (RealmModel object : objects) {
                if (object.getClass() == clazz) {
                    found.add(clazz.cast(object));
                }
            }
            return found;
        }

        @SuppressWarnings("unchecked")
        synchronized <E extends RealmModel> E put(E object) {
            String keyName = primaryKeyOf(object.getClass());
            Object key = read(object, keyName);
            for (RealmModel stored : objects) {
                if (stored.getClass() == object.getClass() && key.equals(read(stored, keyName))) {
                    copyFields(object, stored);
                    return (E) stored;
                }
            }
            E stored = copy(object);
            objects.add(stored);
            synchronized (Store.class) {
                OWNERS.put(stored, this);
            }
            return stored;
        }

        synchronized void remove(RealmModel object) {
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i) == object) {
                    objects.remove(i);
                    break;
                }
            }
            synchronized (Store.class) {
                OWNERS.remove(object);
            }
        }

        static Object read(RealmModel object, String fieldName) {
            try {
                Field field = object.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(fieldName, e);
            }
        }

        @SuppressWarnings("unchecked")
        static <E extends RealmModel> E copy(E object) {
            try {
                E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
                copyFields(object, copy);
                return copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(object.getClass().getName(), e);
            }
        }

        private static void copyFields(RealmModel from, RealmModel to) {
            try {
                for (Field field : from.getClass().getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        field.set(to, field.get(from));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(from.getClass().getName(), e);
            }
        }

        private static String primaryKeyOf(Class<?> clazz) {
            for (Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field.getName();
                }
            }
            throw new IllegalArgumentException(clazz.getName() + " has no @PrimaryKey field");
        }
    }
}
