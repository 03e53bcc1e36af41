/*
 * Declares the abstract binding for one UPnP device row: an icon view, two text views, and the
 * device the subclass renders. Unlike the other inflate helpers in this package, inflate takes a
 * parent and an attach flag, so the row can get layout params from its container.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.upnp.UPnPDevice;

public abstract class UpnpDeviceItemBinding extends ViewDataBinding {
  /**
   * Set only through setDevice. Null is allowed, and the next pass then binds null values to all
   * three views.
   */
  @Nullable
  protected UPnPDevice mDevice;

  @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;

  @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressView;

  protected UpnpDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
          , androidx.appcompat.widget.AppCompatImageView iconView
          , androidx.appcompat.widget.AppCompatTextView nameView
          , androidx.appcompat.widget.AppCompatTextView addressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameView = nameView;
    this.addressView = addressView;
  }
  @NonNull
  public static UpnpDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, as the other inflate helpers do.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives an DataBindingComponent instance that is used to load BindingAdapters.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static UpnpDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // When attachToParent is true the root is added to parent at once; with false, the caller adds
    // it.
    return (UpnpDeviceItemBinding)ViewDataBinding.inflateInternal(inflater, dev.renlalin.wearliveboxremote.R.layout.item_upnp_device, parent, attachToParent, bindingComponent);
  }

  /**
   * Implementations must mark the device as changed and request a rebind so the views follow the
   * new device.
   */
  public abstract void setDevice(@Nullable UPnPDevice Device);
}
