package at.bravalia.remotemouse.ui.search.device;

import android.view.View;

import at.bravalia.remotemouse.base.BaseViewHolder;
import at.bravalia.remotemouse.cy.u;
import at.bravalia.remotemouse.databinding.ViewDeviceEmptyBinding;

/**
 * ViewHolder for the empty block in the device list
 */
public final class EmptyViewHolder
        extends BaseViewHolder<ViewDeviceEmptyBinding, EmptyMvvm.ViewModel>
        implements EmptyMvvm.View {

    /**
     * Stays null until setHelpCallback is called; getHelpCallback returns it as is.
     */
    private at.bravalia.remotemouse.df.a<u> helpCallback;

    public EmptyViewHolder(View v) {
        super(v);

        // The component fills in the view model first, so bindView can bind against an injected
        // model; swapping these two calls leaves nothing to bind.
        getViewHolderComponent().inject(this);
        bindView(v);
    }

    public void setHelpCallback(at.bravalia.remotemouse.df.a<u> helpCallback) {
        this.helpCallback = helpCallback;
    }

    @Override
    public at.bravalia.remotemouse.df.a<u> getHelpCallback() {
        return helpCallback;
    }
}
