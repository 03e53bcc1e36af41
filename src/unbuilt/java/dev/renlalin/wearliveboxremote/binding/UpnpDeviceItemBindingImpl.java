/*
 * Shows a UPnP device in a list row. setDevice, or setVariable with id 2, stores the device and
 * sets bit 0. The resulting pass reads the icon URL, host and friendly name and pushes them to the
 * three views. All four views, the root included, are located without an id table, so the slot
 * order of the casts is the only link between layout and fields.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.upnp.UPnPDevice;

public class UpnpDeviceItemBindingImpl extends UpnpDeviceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: device changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UpnpDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root and 1 to 3 for the icon and the two text views, matching the
        // casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UpnpDeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, slot 3 is nameView and slot 2 is addressView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressView.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass runs even before a device is set, binding nulls into the
        // views.
        markDirty();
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

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    /**
     * Id 2 is the device variable, the same id setDevice notifies. A value of another type under
     * that id throws ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setDevice((UPnPDevice) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable UPnPDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            // ORs bit 0 so a pending full rebind (0x2) is kept; either bit leads to the same work
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDeviceGetFriendlyName = null;
        java.lang.String devicePhoto = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDeviceGetHost = null;
        dev.renlalin.wearliveboxremote.upnp.UPnPDevice device = mDevice;

        // The mask 0x3 covers both bits. Example: setDevice on an idle binding gives flags of 0x1;
        // 0x1 & 0x3 = 1, so the getters run. With a null device the three values stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (device != null) {
                    androidxDatabindingViewDataBindingSafeUnboxDeviceGetFriendlyName = device.getFriendlyName();
                    devicePhoto = device.getIconUrl();
                    androidxDatabindingViewDataBindingSafeUnboxDeviceGetHost = device.getHost();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // nameView receives the host and addressView the friendly name. The icon URL passed to
            // loadChannelLogo is null when no device is set.
            dev.renlalin.boxremote.utils.ChannelEpgViews.loadChannelLogo(this.iconView, devicePhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, androidxDatabindingViewDataBindingSafeUnboxDeviceGetHost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, androidxDatabindingViewDataBindingSafeUnboxDeviceGetFriendlyName);
        }
    }

}
