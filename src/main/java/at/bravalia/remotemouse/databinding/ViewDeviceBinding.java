/*
 * Renders one DeviceViewModel as a card showing the connection name, a mac or pc platform label,
 * an active or inactive status with a color, and visibility and background that depend on the
 * connection's active mode, plus two click handlers. Five observable slots exist: 0 is the device,
 * 1 the connection name, 2 the connection kind, 3 the device's active flag and 4 the connection's
 * active mode; changes set the dirty bits 0x1, 0x2, 0x4, 0x8 and 0x10, and 0x20 means invalidate
 * all. executeBindings takes and clears those bits, recomputes only the values whose mask they
 * hit, re-registers the nested observables it reads, and writes only the affected views.
 */
package at.bravalia.remotemouse.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;

import at.bravalia.remotemouse.R;
import at.bravalia.remotemouse.ui.search.device.DeviceViewModel;
import at.bravalia.remotemouse.model.ConnectionKind;
import at.bravalia.remotemouse.model.DeviceViewState;

public class ViewDeviceBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Both are null, so all eight views are located through their layout tags rather than by
        // id.
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.RelativeLayout cardLayout;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.LinearLayout statusLayout;
    @NonNull
    private final android.widget.TextView platformText;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView statusText;
    // variables
    @Nullable
    private DeviceViewModel device;
    // listeners
    private ViewDeviceBinding.DeviceClickListener deviceClickListener;
    private ViewDeviceBinding.DeviceDetailClickListener detailClickListener;
    // Dirty flag value
    private long mDirtyFlags = -1L;
    
    public ViewDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, numbered 0 to 4 as in onFieldChange.
        super(bindingComponent, root, 5);
        // The eight entries match the casts below, with the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.cardLayout = (android.widget.RelativeLayout) bindings[2];
        this.cardLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[4];
        this.statusLayout.setTag(null);
        this.platformText = (android.widget.TextView) bindings[5];
        this.platformText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[6];
        this.nameText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask executeBindings tests, so a full invalidation
                // recomputes and rewrites every view.
                mDirtyFlags = 0x20L;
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
            // Only variable id 1 is stored; every other id returns false.
            if (1 == variableId) {
                setDevice((DeviceViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDevice(@Nullable DeviceViewModel device) {
        // Slot 0 follows the new device; the nested observables in slots 1 to 4 are re-registered
        // the next time executeBindings reads them.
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
        // Each case casts to the type that executeBindings registered into that slot, so the slot
        // numbers here must stay in step with the updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((DeviceViewModel) object, fieldId);
            case 1 :
                return onChangeDeviceName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDevicePlatform((ObservableField<ConnectionKind>) object, fieldId);
            case 3 :
                return onChangeActive((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDeviceConnected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // in the following handlers field id 0 stands for a change of every property
    private boolean onChangeDevice(DeviceViewModel device, int fieldId) {
        // Bit 0x1 is part of every mask, so replacing or fully changing the device recomputes
        // everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceName(ObservableField<String> deviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 appears only in the masks 0x23, 0x37 and 0x3f, so a name change rewrites
                    // only nameText.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevicePlatform(ObservableField<ConnectionKind> devicePlatform, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 leads only to the platform label being recomputed and rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActive(ObservableBoolean active, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 leads only to the status text and its background being rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceConnected(ObservableBoolean deviceConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 leads to the root background and the visibility of four views being
                    // rewritten.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; a change during binding sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceViewModel device = this.device;
        ObservableField<String> deviceNameDeviceName = null;
        DeviceViewState deviceConnection = null;
        String deviceNameGet = null;
        ViewDeviceBinding.DeviceDetailClickListener deviceJavaLangObjectNullDeviceOnClickCast;
        ViewDeviceBinding.DeviceClickListener deviceJavaLangObjectNullDeviceOnUndoClickCast;
        int deviceConnectedDeviceGetActiveModeIsActiveTitleTextVISIBLEInvisible;
        String deviceIsActiveActiveStatusTextGetResourcesGetStringR2StringActive;
        int deviceConnectedDeviceGetActiveModeIsActiveRedRootLayoutGetColorR2ConnectionBackgroundDeviceConnectedDeviceGetActiveModeIsActiveTitleTextAndroidEmptyAndroidFalse;
        String devicePlatformMacPlatformTextGetResourcesGetStringR2StringMacPlatformTextGetResourcesGetStringR2StringPc;
        int deviceIsActiveGreenStatusTextGetColorR2ColorSecondaryTextDeviceIsActiveActiveStatusTextGetResourcesGetStringR2InactiveDeviceIsActiveStatusColor;
        int deviceConnectedDeviceGetActiveModeIsActiveVISIBLEInvisible;

        // 0x3f covers all six bits; with none set, every value takes its default and no view is
        // written, because the later tests also fail.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x37 groups the three values read through device.getConnection (name, kind, active
            // mode); the device's own active flag (0x8) is handled separately below.
            if ((dirtyFlags & 0x37L) != 0) {
                if (device != null) {
                    // read device.connection
                    deviceConnection = device.getConnection();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (deviceConnection != null) {
                        // read device.connection.name
                        deviceNameDeviceName = deviceConnection.getName();
                    }
                    // Registering on every pass keeps slot 1 pointed at whatever name field the
                    // current connection returns, so swapping the field keeps updates flowing.
                    updateRegistration(1, deviceNameDeviceName);
                    if (deviceNameDeviceName != null) {
                        // read device.connection.name.get()
                        deviceNameGet = deviceNameDeviceName.get();
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    ObservableField<ConnectionKind> devicePlatform;
                    if (deviceConnection != null) {
                        // read device.connection.connectionKind
                        devicePlatform = deviceConnection.getConnectionKind();
                    } else {
                        devicePlatform = null;
                    }
                    updateRegistration(2, devicePlatform);
                    ConnectionKind devicePlatformGetPlatform = devicePlatform != null ? devicePlatform.get() : null;
                    // Example: a null connection gives a null devicePlatform, so the value is
                    // null, not MAC, and the label becomes the pc string.
                    boolean devicePlatformIsMac = devicePlatformGetPlatform == ConnectionKind.MAC;
                    if((dirtyFlags & 0x25L) != 0) {
                        if(devicePlatformIsMac) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // Resources are taken from platformText's context; only the two values MAC and
                    // everything else are distinguished.
                    devicePlatformMacPlatformTextGetResourcesGetStringR2StringMacPlatformTextGetResourcesGetStringR2StringPc = ((devicePlatformIsMac) ? (platformText.getResources().getString(R.string.mac)) : (platformText.getResources().getString(R.string.pc)));
                } else {
                    devicePlatformMacPlatformTextGetResourcesGetStringR2StringMacPlatformTextGetResourcesGetStringR2StringPc = null;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    ObservableBoolean deviceConnected;
                    if (deviceConnection != null) {
                        // read device.connection.activeMode
                        deviceConnected = deviceConnection.getActiveMode();
                    } else {
                        deviceConnected = null;
                    }
                    // Slot 4 is re-registered to the current active-mode field on each pass that
                    // reaches here.
                    updateRegistration(4, deviceConnected);
                    boolean deviceConnectedGetActiveVar;
                    if (deviceConnected != null) {
                        deviceConnectedGetActiveVar = deviceConnected.get();
                    } else {
                        // A missing connection or active-mode field is treated as not in active
                        // mode.
                        deviceConnectedGetActiveVar = false;
                    }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(deviceConnectedGetActiveVar) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // Example: active mode true gives an INVISIBLE status layout, VISIBLE title,
                    // card and subtitle, and a red root; false gives the reverse with
                    // connectionBackground.
                    deviceConnectedDeviceGetActiveModeIsActiveVISIBLEInvisible = ((deviceConnectedGetActiveVar) ? (View.INVISIBLE) : (View.VISIBLE));
                    deviceConnectedDeviceGetActiveModeIsActiveRedRootLayoutGetColorR2ConnectionBackgroundDeviceConnectedDeviceGetActiveModeIsActiveTitleTextAndroidEmptyAndroidFalse = ((deviceConnectedGetActiveVar) ? (getColorFromResource(rootLayout, R.color.red)) : (getColorFromResource(rootLayout, R.color.connectionBackground)));
                    deviceConnectedDeviceGetActiveModeIsActiveTitleTextVISIBLEInvisible = ((deviceConnectedGetActiveVar) ? (View.VISIBLE) : (View.INVISIBLE));
                } else {
                    // These zeros are used only when the 0x31 bits are clear, and in that case the
                    // views that would read them are not written.
                    deviceConnectedDeviceGetActiveModeIsActiveTitleTextVISIBLEInvisible = 0;
                    deviceConnectedDeviceGetActiveModeIsActiveRedRootLayoutGetColorR2ConnectionBackgroundDeviceConnectedDeviceGetActiveModeIsActiveTitleTextAndroidEmptyAndroidFalse = 0;
                    deviceConnectedDeviceGetActiveModeIsActiveVISIBLEInvisible = 0;
                }
            } else {
                devicePlatformMacPlatformTextGetResourcesGetStringR2StringMacPlatformTextGetResourcesGetStringR2StringPc = null;
                deviceConnectedDeviceGetActiveModeIsActiveTitleTextVISIBLEInvisible = 0;
                deviceConnectedDeviceGetActiveModeIsActiveRedRootLayoutGetColorR2ConnectionBackgroundDeviceConnectedDeviceGetActiveModeIsActiveTitleTextAndroidEmptyAndroidFalse = 0;
                deviceNameGet = null;
                deviceConnectedDeviceGetActiveModeIsActiveVISIBLEInvisible = 0;
            }
            // 0x21 means only replacing the device or a full invalidation refreshes the listeners;
            // changes to nested fields leave them untouched.
            if (((dirtyFlags & 0x21L) != 0) && device != null) {
                if(deviceClickListener == null){
                    deviceClickListener = new ViewDeviceBinding.DeviceClickListener();
                }
                // Both listeners are created once and reused; setDevice returns the same instance
                // for a non-null device.
                deviceJavaLangObjectNullDeviceOnUndoClickCast = deviceClickListener.setDevice(device);
                if(detailClickListener == null){
                    detailClickListener = new ViewDeviceBinding.DeviceDetailClickListener();
                }
                deviceJavaLangObjectNullDeviceOnClickCast = detailClickListener.setDevice(device);
            } else {
                deviceJavaLangObjectNullDeviceOnClickCast = null;
                deviceJavaLangObjectNullDeviceOnUndoClickCast = null;
            }
            // The active flag is read straight from the device and observed in slot 3.
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableBoolean deviceIsActive;
                if (device != null) {
                    // read device.active
                    deviceIsActive = device.isActive();
                } else {
                    deviceIsActive = null;
                }
                updateRegistration(3, deviceIsActive);
                boolean deviceIsActiveActiveStatus;
                if (deviceIsActive != null) {
                    deviceIsActiveActiveStatus = deviceIsActive.get();
                } else {
                    // A missing flag field is treated as inactive.
                    deviceIsActiveActiveStatus = false;
                }
                if((dirtyFlags & 0x29L) != 0) {
                    if(deviceIsActiveActiveStatus) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: true gives the active string on a green background; false gives the
                // inactive string on colorSecondaryText.
                deviceIsActiveActiveStatusTextGetResourcesGetStringR2StringActive = ((deviceIsActiveActiveStatus) ? (statusText.getResources().getString(R.string.active)) : (statusText.getResources().getString(R.string.inactive)));
                deviceIsActiveGreenStatusTextGetColorR2ColorSecondaryTextDeviceIsActiveActiveStatusTextGetResourcesGetStringR2InactiveDeviceIsActiveStatusColor = ((deviceIsActiveActiveStatus) ? (getColorFromResource(statusText, R.color.green)) : (getColorFromResource(statusText, R.color.colorSecondaryText)));
            } else {
                deviceIsActiveGreenStatusTextGetColorR2ColorSecondaryTextDeviceIsActiveActiveStatusTextGetResourcesGetStringR2InactiveDeviceIsActiveStatusColor = 0;
                deviceIsActiveActiveStatusTextGetResourcesGetStringR2StringActive = null;
            }
        } else {
            devicePlatformMacPlatformTextGetResourcesGetStringR2StringMacPlatformTextGetResourcesGetStringR2StringPc = null;
            deviceJavaLangObjectNullDeviceOnClickCast = null;
            deviceJavaLangObjectNullDeviceOnUndoClickCast = null;
            deviceConnectedDeviceGetActiveModeIsActiveTitleTextVISIBLEInvisible = 0;
            deviceConnectedDeviceGetActiveModeIsActiveRedRootLayoutGetColorR2ConnectionBackgroundDeviceConnectedDeviceGetActiveModeIsActiveTitleTextAndroidEmptyAndroidFalse = 0;
            deviceNameGet = null;
            deviceIsActiveGreenStatusTextGetColorR2ColorSecondaryTextDeviceIsActiveActiveStatusTextGetResourcesGetStringR2InactiveDeviceIsActiveStatusColor = 0;
            deviceConnectedDeviceGetActiveModeIsActiveVISIBLEInvisible = 0;
            deviceIsActiveActiveStatusTextGetResourcesGetStringR2StringActive = null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The color int is wrapped into a drawable before being set as the background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(deviceConnectedDeviceGetActiveModeIsActiveRedRootLayoutGetColorR2ConnectionBackgroundDeviceConnectedDeviceGetActiveModeIsActiveTitleTextAndroidEmptyAndroidFalse));
            this.titleText.setVisibility(deviceConnectedDeviceGetActiveModeIsActiveTitleTextVISIBLEInvisible);
            // cardLayout and subtitleText share the title's visibility, and statusLayout gets the
            // opposite value.
            this.cardLayout.setVisibility(deviceConnectedDeviceGetActiveModeIsActiveTitleTextVISIBLEInvisible);
            this.subtitleText.setVisibility(deviceConnectedDeviceGetActiveModeIsActiveTitleTextVISIBLEInvisible);
            this.statusLayout.setVisibility(deviceConnectedDeviceGetActiveModeIsActiveVISIBLEInvisible);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The card forwards to onUndoClick and the status area to onClick; with no device both
            // receive null and their click listeners are removed.
            this.cardLayout.setOnClickListener(deviceJavaLangObjectNullDeviceOnUndoClickCast);
            this.statusLayout.setOnClickListener(deviceJavaLangObjectNullDeviceOnClickCast);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.platformText, devicePlatformMacPlatformTextGetResourcesGetStringR2StringMacPlatformTextGetResourcesGetStringR2StringPc);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, deviceNameGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindingAdapter.setBackground(this.statusText, Converters.convertColorToDrawable(deviceIsActiveGreenStatusTextGetColorR2ColorSecondaryTextDeviceIsActiveActiveStatusTextGetResourcesGetStringR2InactiveDeviceIsActiveStatusColor));
            TextViewBindingAdapter.setText(this.statusText, deviceIsActiveActiveStatusTextGetResourcesGetStringR2StringActive);
        }
    }
    @NonNull
    public static ViewDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws.
        if (!"layout/view_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDeviceBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to the device's onUndoClick; attached to cardLayout.
     */
    public static class DeviceClickListener implements android.view.View.OnClickListener{
        private DeviceViewModel device;
        public DeviceClickListener setDevice(DeviceViewModel device) {
            this.device = device;
            return (device == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // This relies on the listener being attached only after setDevice received a non-null
            // device.
            this.device.onUndoClick(view);
        }
    }
    /**
     * Forwards a click to the device's onClick; attached to statusLayout.
     */
    public static class DeviceDetailClickListener implements android.view.View.OnClickListener{
        private DeviceViewModel device;
        public DeviceDetailClickListener setDevice(DeviceViewModel device) {
            this.device = device;
            return (device == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.device.onClick(view);
        }
    }
}
