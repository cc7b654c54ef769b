package at.bravalia.remotemouse.ui.search.device;

import android.databinding.ObservableBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import at.bravalia.remotemouse.model.Connection;
import at.bravalia.remotemouse.view.MvvmView;
import at.bravalia.remotemouse.viewmodel.MvvmViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Contracts for the {@link DeviceViewHolder} and {@link DeviceViewModel}.
 */
public interface DeviceMvvm {

    /**
     * Marker contract for the device row view; it adds nothing beyond MvvmView.
     */
    interface View extends MvvmView {
    }

    interface ViewModel extends MvvmViewModel<View> {

        /**
         * True means the row reacts to clicks; the view model starts it as true.
         */
        @NotNull
        ObservableBoolean isActive();

        /**
         * Passing null clears the undo action, after which an undo click does nothing.
         */
        void setUndoBlock(@Nullable Function0<Unit> undoBlock);

        /**
         * Update the connection model held by this view model.
         * @param connection the new connection
         */
        void updateConnection(@NotNull Connection connection);
    }
}
