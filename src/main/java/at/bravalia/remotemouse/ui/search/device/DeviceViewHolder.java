package at.bravalia.remotemouse.ui.search.device;

import android.view.View;

import at.bravalia.remotemouse.base.BaseViewHolder;
import at.bravalia.remotemouse.databinding.ViewDeviceBinding;

/**
 * ViewHolder for one connection row in the device list
 */
public final class DeviceViewHolder
        extends BaseViewHolder<ViewDeviceBinding, DeviceMvvm.ViewModel>
        implements DeviceMvvm.View {

    public DeviceViewHolder(View v) {
        super(v);

        viewHolderComponent().inject(this);
        bindView(v);
    }
}
