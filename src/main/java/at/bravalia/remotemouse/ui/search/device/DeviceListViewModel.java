package at.bravalia.remotemouse.ui.search.device;

import android.content.Context;
import android.view.View;

import at.bravalia.remotemouse.viewmodel.BaseViewModel;

/**
 * View model of the empty row in the device list; its button runs the view's help callback.
 */
public final class DeviceListViewModel extends BaseViewModel<EmptyMvvm.View> implements EmptyMvvm.ViewModel {

    private final Context context;

    public DeviceListViewModel(Context context) {
        this.context = context;
    }

    public void onAddClick(View v) {
        if (getView() != null && getView().getHelpCallback() != null) {
            getView().getHelpCallback().invoke();
        }
    }
}
