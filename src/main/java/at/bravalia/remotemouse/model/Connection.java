package at.bravalia.remotemouse.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.net.InetAddress;
import java.util.Date;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

/**
 * A computer the app has found. Two connections are equal when their ids are equal, so the lists
 * can compare a stored connection with a detached copy of it.
 */
public class Connection implements RealmModel {

    /**
     * Primary key: copyToRealmOrUpdate matches rows by it, and equals and hashCode use nothing
     * else.
     */
    @PrimaryKey
    private String id;
    private String name;
    private InetAddress address;
    private ConnectionKind kind;
    @Nullable
    private Date lastVisible;
    /**
     * Set when the user deletes a connection, in place of removing the row; findAllConnections
     * leaves such rows out.
     */
    private boolean softDeleted;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public Connection() {
    }

    /**
     * Not-null is only declared: a new Connection has a null id until setId is called.
     */
    @NotNull
    public String getId() {
        return id;
    }

    public void setId(@NotNull String id) {
        this.id = id;
    }

    @NotNull
    public String getName() {
        return name;
    }

    public void setName(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    public InetAddress getAddress() {
        return address;
    }

    public void setAddress(@NotNull InetAddress address) {
        this.address = address;
    }

    @NotNull
    public ConnectionKind getKind() {
        return kind;
    }

    public void setKind(@NotNull ConnectionKind kind) {
        this.kind = kind;
    }

    @Nullable
    public Date getLastVisible() {
        return lastVisible;
    }

    public void setLastVisible(@Nullable Date lastVisible) {
        this.lastVisible = lastVisible;
    }

    /**
     * True once the user deleted the connection; named get so that Kotlin reads it as softDeleted.
     */
    public boolean getSoftDeleted() {
        return softDeleted;
    }

    public void setSoftDeleted(boolean softDeleted) {
        this.softDeleted = softDeleted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Connection that = (Connection) o;
        // Two connections without ids count as equal.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // Based on the id alone, matching equals, and 0 for a null id; changing the id of a
        // connection held in a hash set loses it there.
        return id != null ? id.hashCode() : 0;
    }
}
