// Stand-in for the Realm database library (not served): names one in-memory store.
package io.realm;

/**
 * Configurations with the same name share one store, as Realm files of the same name share their
 * data; the store lives as long as the process. The builder gives the default name.
 */
public class RealmConfiguration {

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {

        public RealmConfiguration build() {
            return new RealmConfiguration("default.realm");
        }
    }
}
