// Stand-in for the Realm database library (not served): a query over one class of a store.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final List<E> matches;

    RealmQuery(List<E> objects) {
        matches = objects;
    }

    /**
     * Keeps the objects whose field of that name equals the value.
     */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        List<E> kept = new ArrayList<>();
        for (E object : matches) {
            // With no objects a bad field passes; Realm throws.
            Object fieldValue = Realm.Store.read(object, fieldName);
            if (value == null ? fieldValue == null : value.equals(fieldValue)) {
                kept.add(object);
            }
        }
        return new RealmQuery<>(kept);
    }

    /**
     * The stored (managed) objects that match, in the order they were stored.
     */
    public List<E> findAll() {
        return matches;
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }
}
