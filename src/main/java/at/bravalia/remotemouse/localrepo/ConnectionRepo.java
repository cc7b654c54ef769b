package at.bravalia.remotemouse.localrepo;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import at.bravalia.remotemouse.model.Connection;
import at.bravalia.remotemouse.model.ConnectionKind;

import java.net.InetAddress;
import java.util.List;

@Metadata(bv = { 1, 0, 2 }, d1 = { "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\b&\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0007\u001a\u00020\bH&J\u000e\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00020\nH&J\u0012\u0010\u000b\u001a\u0004\u0018\u00010\u00022\u0006\u0010\f\u001a\u00020\rH&J\u0012\u0010\u000e\u001a\u0004\u0018\u00010\u00022\u0006\u0010\u0007\u001a\u00020\bH&J\"\u0010\u000f\u001a\u00020\u00022\u0006\u0010\f\u001a\u00020\r2\b\b\u0002\u0010\u0010\u001a\u00020\b2\u0006\u0010\u0011\u001a\u00020\u0012H&\u00a8\u0006\u0013" }, d2 = { "Lat/bravalia/remotemouse/data/local/ConnectionRepo;", "Lat/bravalia/remotemouse/data/local/BaseLocalRepo;", "Lat/bravalia/remotemouse/data/model/Connection;", "()V", "deleteAll", "", "deleteById", "id", "", "findAllConnections", "", "findConnectionByAddress", "address", "Ljava/net/InetAddress;", "findConnectionById", "findOrCreateConnectionByAddress", "name", "type", "Lat/bravalia/remotemouse/data/model/ConnectionKind;", "app_release" }, k = 1, mv = { 1, 1, 9 })
public abstract class ConnectionRepo extends BaseLocalRepo<Connection>
{
    @NotNull
    public abstract List<Connection> findAllConnections();
    
    @Nullable
    public abstract Connection findConnectionByAddress(@NotNull final InetAddress address);
    
    @NotNull
    public abstract Connection findOrCreateConnectionByAddress(@NotNull final InetAddress address, @NotNull final String name, @NotNull final ConnectionKind type);
    
    @Nullable
    public abstract Connection findConnectionById(@NotNull final String id);
}
