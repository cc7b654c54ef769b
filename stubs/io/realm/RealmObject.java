// Stand-in for the Realm database library (not served): static helpers for stored objects.
package io.realm;

public abstract class RealmObject {

    /**
     * True while the object is the instance held by a store (returned by a query or by
     * copyToRealmOrUpdate), false for copies and for deleted objects.
     */
    public static boolean isManaged(RealmModel object) {
        return Realm.Store.ownerOf(object) != null;
    }

    /**
     * Removes the stored object from its store.
     */
    public static void deleteFromRealm(RealmModel object) {
        Realm.Store store = Realm.Store.ownerOf(object);
        // Unmanaged objects are ignored; Realm throws.
        if (store != null) {
            store.remove(object);
        }
    }
}
