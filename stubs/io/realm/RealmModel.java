// Stand-in for the Realm database library (not served): the marker interface of storable classes.
package io.realm;

public interface RealmModel {
}
