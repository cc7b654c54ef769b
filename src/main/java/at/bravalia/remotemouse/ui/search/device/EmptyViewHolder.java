/*
 * Holds the empty-state row of the device list and exposes a help callback that its view model can
 * read through EmptyMvvm.View. The constructor injects the holder through the view-holder
 * component before binding the view, and the callback stays null until setHelpCallback is called.
 */
package at.bravalia.remotemouse.ui.search.device;

import android.view.View;

import at.bravalia.remotemouse.base.BaseViewHolder;
import at.bravalia.remotemouse.databinding.ViewDeviceEmptyBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ViewHolder for the empty block in the device list
 */
public final class EmptyViewHolder
        extends BaseViewHolder<ViewDeviceEmptyBinding, EmptyMvvm.ViewModel>
        implements EmptyMvvm.View {

    private Function0<Unit> helpCallback;

    public EmptyViewHolder(View v) {
        super(v);

        viewHolderComponent().inject(this);
        bindView(v);
    }

    public void setHelpCallback(Function0<Unit> helpCallback) {
        this.helpCallback = helpCallback;
    }

    @Override
    public Function0<Unit> getHelpCallback() {
        return helpCallback;
    }
}
