/*
 * Backs one device entry: it holds the entry's connection state, an active flag and an optional
 * undo action, and it reacts to clicks. A click on an active entry logs a select_content analytics
 * event and starts TouchActivity with the connection id through the navigator. The navigator
 * provider is set by member injection after construction. updateConnection creates the
 * DeviceViewState on first use and afterwards updates that same object.
 */
package at.bravalia.remotemouse.ui.search.device;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import at.bravalia.remotemouse.analytics.AnalyticsManager;
import at.bravalia.remotemouse.inject.qualifier.ActivityContext;
import at.bravalia.remotemouse.inject.scope.PerViewHolder;
import at.bravalia.remotemouse.model.Connection;
import at.bravalia.remotemouse.model.DeviceViewState;
import at.bravalia.remotemouse.ui.touch.TouchActivity;
import at.bravalia.remotemouse.util.ActionContentTypeKt;
import at.bravalia.remotemouse.util.Constants;
import at.bravalia.remotemouse.viewmodel.BaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * View model for a single device entry; clicking it opens the {@link TouchActivity} for its connection.
 */
@PerViewHolder
public final class DeviceViewModel extends BaseViewModel<DeviceMvvm.View> implements DeviceMvvm.ViewModel {

    @NotNull
    private final ObservableBoolean active;

    @Nullable
    private DeviceViewState connection;
    @Nullable
    private Function0<Unit> undoBlock;

    @NotNull
    private final Context context;
    @NotNull
    private final AnalyticsManager analyticsManager;

    private final String TAG = DeviceViewModel.class.getSimpleName();

    public DeviceViewModel(@ActivityContext @NotNull Context context, @NotNull AnalyticsManager analyticsManager) {
        // Entries start active, so a click opens the connection unless the flag is later set to
        // false.
        active = new ObservableBoolean(true);

        this.context = context;
        this.analyticsManager = analyticsManager;
    }

    @Override
    @NotNull
    public ObservableBoolean isActive() {
        return active;
    }

    public void setConnection(@Nullable DeviceViewState connection) {
        this.connection = connection;
    }

    @Nullable
    public DeviceViewState getConnection() {
        return connection;
    }

    @Override
    public void setUndoBlock(@Nullable Function0<Unit> undoBlock) {
        this.undoBlock = undoBlock;
    }

    @Nullable
    public Function0<Unit> getUndoBlock() {
        return undoBlock;
    }

    public void onClick(View v) {
        if (isActive().get()) {
            Object screenId = ActionContentTypeKt.actionContentType(analyticsManager, "searchScreenID");
            String action = analyticsManager.getConstant("openConnectionPressedAction");
            // A missing action constant throws here, before any event is sent or any activity is
            // started.
            if (action == null) {
                throw new NullPointerException();
            }
            analyticsManager.sendEvent("select_content", screenId, action);

            Intent intent = new Intent(context, TouchActivity.class);
            // When no connection is set, the connection-id extra is stored as null.
            intent.putExtra(Constants.INSTANCE.getEXTRA_CONNECTION_ID(), getConnection() != null ? getConnection().getId() : null);
            getNavigator().get().startActivity(intent);
        }
    }

    /**
     * Does nothing when no undo block has been set.
     */
    public void onUndoClick(View v) {
        if (getUndoBlock() != null) {
            getUndoBlock().invoke();
        }
    }

    @Override
    public void updateConnection(@NotNull Connection connection) {
        // The first update wraps the connection in a new DeviceViewState. Later updates replace
        // the connection inside the existing state object, so anything holding that object sees
        // the new value.
        if(getConnection() == null){
            setConnection(new DeviceViewState(connection));
        }else{
            if (getConnection()!= null) {
                getConnection().setConnection(connection);
            }
        }
    }
}
