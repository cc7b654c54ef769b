/*
 * Holds the header row of the device list: the constructor injects the holder through the
 * view-holder component and then binds the view, after which setHeaderText writes into the bound
 * headerText view.
 */
package at.bravalia.remotemouse.ui.search.device;

import android.view.View;

import at.bravalia.remotemouse.base.BaseViewHolder;
import at.bravalia.remotemouse.databinding.ViewDeviceHeaderBinding;
import at.bravalia.remotemouse.view.MvvmView;
import at.bravalia.remotemouse.viewmodel.NavigatingViewModel;

/**
 * ViewHolder for Header block in the device list
 */
public final class HeaderViewHolder
        extends BaseViewHolder<ViewDeviceHeaderBinding, NavigatingViewModel>
        implements MvvmView {

    public HeaderViewHolder(View v) {
        super(v);

        viewHolderComponent().inject(this);
        bindView(v);
    }

    public final void setHeaderText(String text) {
        // A null text is ignored, so the previous header text stays shown instead of being
        // cleared.
        if (text != null) {
            binding.headerText.setText(text);
        }
    }
}
