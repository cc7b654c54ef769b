package at.bravalia.remotemouse.localrepo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.model.Connection;
import at.bravalia.remotemouse.model.ConnectionKind;

import java.net.InetAddress;
import java.util.List;
import java.util.UUID;

import javax.inject.Provider;

import io.realm.Realm;

/**
 * Stores the connections in Realm. The find methods by id and address return the stored
 * (managed) connection, findAllConnections returns detached copies, which the lists may edit and
 * hand back to saveOrUpdate.
 */
public final class RealmConnectionRepo extends ConnectionRepo
{
    /**
     * A Realm is fetched from this in every method rather than held as a field.
     */
    private final Provider<Realm> realmProvider;
    private final AnalyticsManager analyticsManager;

    public RealmConnectionRepo(@NotNull final Provider<Realm> realmProvider, @NotNull final AnalyticsManager analyticsManager) {
        this.realmProvider = realmProvider;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Soft-deleted connections are left out.
     */
    @NotNull
    @Override
    public List<Connection> findAllConnections() {
        final Realm realm = realmProvider.get();
        // An empty store yields an empty list, never null; later store changes do not show in the
        // copies.
        return realm.copyFromRealm(realm.where(Connection.class).equalTo("softDeleted", false).findAll());
    }

    @Nullable
    @Override
    public Connection findConnectionByAddress(@NotNull final InetAddress address) {
        // Returns the managed object, or null when no row has this address; soft-deleted rows are
        // included.
        return realmProvider.get().where(Connection.class).equalTo("address", address).findFirst();
    }

    /**
     * A new connection gets a fresh id and the broadcast name and kind. A known one keeps the name
     * the user gave it.
     */
    @NotNull
    @Override
    public Connection findOrCreateConnectionByAddress(@NotNull final InetAddress address, @NotNull final String name, @NotNull final ConnectionKind type) {
        final Realm realm = realmProvider.get();
        Connection connection = findConnectionByAddress(address);
        // An address that belongs to a soft-deleted connection returns that row unchanged, still
        // soft-deleted, and creates nothing.
        if (connection == null) {
            final Connection created = new Connection();
            created.setId(UUID.randomUUID().toString());
            created.setName(name);
            created.setAddress(address);
            created.setKind(type);
            // The random id is the primary key, so copyToRealmOrUpdate inserts here; its managed
            // result replaces the unmanaged object.
            realm.beginTransaction();
            connection = realm.copyToRealmOrUpdate(created);
            realm.commitTransaction();
        }
        return connection;
    }

    @Nullable
    @Override
    public Connection findConnectionById(@NotNull final String id) {
        return realmProvider.get().where(Connection.class).equalTo("id", id).findFirst();
    }

    @Override
    public void saveOrUpdate(@NotNull final Connection realmObject) {
        final Realm realm = realmProvider.get();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(realmObject);
        realm.commitTransaction();
    }

    @Override
    public void delete(@NotNull final Connection realmObject) {
        final Realm realm = realmProvider.get();
        realm.beginTransaction();
        // Looks up the row by id, so either a managed object or a detached copy can be passed.
        RealmExtensionsKt.deleteFromRealm(realm.where(Connection.class).equalTo("id", realmObject.getId()).findFirst());
        realm.commitTransaction();
    }

    /**
     * A copy that is no longer tied to the store: changes to it are kept only once it is saved.
     */
    @NotNull
    @Override
    public Connection detach(@NotNull final Connection realmObject) {
        return realmProvider.get().copyFromRealm(realmObject);
    }
}
