package at.bravalia.remotemouse.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import org.jetbrains.annotations.NotNull;

/**
 * What a device row shows of its connection. The observables are kept for the row's lifetime and
 * only their values change, so a binding to them follows every {@link #setConnection} call.
 */
public final class DeviceViewState {

    /**
     * A plain field, not an observable, so bindings do not see the id change in setConnection.
     */
    @NotNull
    private String id;
    @NotNull
    private final ObservableField<String> name = new ObservableField<>();
    @NotNull
    private final ObservableField<ConnectionKind> connectionKind = new ObservableField<>();
    /**
     * True while the connection is soft-deleted: the row then shows its undo card.
     */
    @NotNull
    private final ObservableBoolean activeMode = new ObservableBoolean();

    /**
     * Fills every field, so the id and all the observables are set before any getter runs.
     */
    public DeviceViewState(@NotNull Connection connection) {
        setConnection(connection);
    }

    /**
     * Keeps the same observable objects and changes only their values, so a row reused for another
     * connection updates in place.
     */
    public void setConnection(@NotNull Connection connection) {
        id = connection.getId();
        name.set(connection.getName());
        connectionKind.set(connection.getKind());
        activeMode.set(connection.getSoftDeleted());
    }

    @NotNull
    public String getId() {
        return id;
    }

    @NotNull
    public ObservableField<String> getName() {
        return name;
    }

    @NotNull
    public ObservableField<ConnectionKind> getConnectionKind() {
        return connectionKind;
    }

    @NotNull
    public ObservableBoolean getActiveMode() {
        return activeMode;
    }
}
