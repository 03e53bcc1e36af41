/*
 * Shows one device in a list row: the icon comes from the device's cached icon URL, the host goes
 * into titleText and the friendly name into detailText. setDevice stores the device, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock. When either bit is set, it reads the three values and writes all
 * three views. A null device passes null for each value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dev.renlalin.boxremote.utils.ChannelEpgViews;

import dev.renlalin.wearliveboxremote.upnp.UPnPDevice;

public class DeviceItemViewBinding extends DeviceItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id here. mapBindings fills slots 0 to 3 only from views carrying
   * binding tags, which is why it is given 4 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // runtime
  private long mDirtyFlags = -1;

  public DeviceItemViewBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DeviceItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    // The bound views carry binding tags only so mapBindings can find them. Once mapped, each tag
    // is reset to null.
    this.deviceIcon.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.detailText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 2 is the only variable this binding accepts. Any other id returns false and changes
    // nothing.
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
    // Bit 0x1 marks the device as changed. It is ORed in, so a pending invalidate bit 0x2 is kept.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and resetting the flags in one locked step means a setDevice that arrives during the
    // pass sets a fresh bit and causes another pass, instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    UPnPDevice device = mDevice;
    String deviceHost = null;
    String deviceFriendlyName = null;
    String deviceCachedIconUrl = null;

    // Mask 0x3 covers both the device bit and the invalidate bit. For example, after setDevice
    // alone dirtyFlags is 0x1; 0x1 & 0x3 is nonzero, so all three getters are read.
    if ((dirtyFlags & 0x3L) != 0) {



                if (device != null) {
                    // read device.friendlyName
                    deviceFriendlyName = device.getFriendlyName();
                    // read device.cachedIconUrl
                    deviceCachedIconUrl = device.getCachedIconUrl();
                    // read device.host
                    deviceHost = device.getHost();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The device object itself is not observed, because onFieldChange returns false. Changes
        // inside the same device appear only after setDevice or invalidateAll runs this block
        // again.
        ChannelEpgViews.loadChannelLogo(this.deviceIcon, deviceCachedIconUrl);
        TextViewBindingAdapter.setText(this.titleText, deviceHost);
        TextViewBindingAdapter.setText(this.detailText, deviceFriendlyName);
    }
  }
}
