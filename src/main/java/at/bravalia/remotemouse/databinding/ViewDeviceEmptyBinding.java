/*
 * Binds a layout of a root and one button to a DeviceListViewModel so that tapping the button
 * calls onAddClick on the model. setDevice and whole-object change events set dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the flags and, when either bit was set,
 * reattaches the button listener or removes it if the model is null. One EmptyClickListener is
 * created lazily and reused.
 */
package at.bravalia.remotemouse.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import at.bravalia.remotemouse.ui.search.device.DeviceListViewModel;

public class ViewDeviceEmptyBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.Button addButton;
    // variables
    @Nullable
    private DeviceListViewModel device;
    // listeners
    private ViewDeviceEmptyBinding.EmptyClickListener clickListener;
    // Dirty flag value
    private long mDirtyFlags = -1L;
    
    public ViewDeviceEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which holds the list model.
        super(bindingComponent, root, 1);
        // Two views: index 0 is the root and index 1 is the button, both located by layout tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton = (android.widget.Button) bindings[1];
        this.addButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; together with 0x1 it forms the 0x3 mask tested in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is stored; other ids return false.
            if (1 == variableId) {
                setDevice((DeviceListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDevice(@Nullable DeviceListViewModel device) {
        // Moves observation in slot 0 to the new model, so its whole-object changes arrive through
        // onChangeDevice.
        updateRegistration(0, device);
        this.device = device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((DeviceListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(DeviceListViewModel device, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    // Only fieldId 0 dirties the binding; single-property changes return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps a concurrent change from being lost.
            mDirtyFlags = 0;
        }
        DeviceListViewModel device = this.device;
        ViewDeviceEmptyBinding.EmptyClickListener deviceJavaLangObjectNullDeviceOnAddClickCast = null;

        // A null model leaves the local null, so the step below removes the button's listener.
        if (((dirtyFlags & 0x3L) != 0) && (device) != null) {
            if(clickListener == null){
                clickListener = new ViewDeviceEmptyBinding.EmptyClickListener();
            }
            deviceJavaLangObjectNullDeviceOnAddClickCast =             clickListener.setDevice(device);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.addButton.setOnClickListener(deviceJavaLangObjectNullDeviceOnAddClickCast);
        }
    }
    @NonNull
    public static ViewDeviceEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/view_device_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDeviceEmptyBinding(bindingComponent, view);
    }
    public static class EmptyClickListener implements android.view.View.OnClickListener{
        private DeviceListViewModel device;
        public EmptyClickListener setDevice(DeviceListViewModel device) {
            this.device = device;
            // Returns the same instance for a non-null model and null otherwise, which is the
            // value set on the button.
            return (device == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on the listener being attached only after a non-null model was set.
            this.device.onAddClick(view);
        }
    }
}
