/*
 * Declares the view fields and the device variable for a list row showing an icon and two texts,
 * and inflates that row. Subclasses supply setDevice and the actual binding work. The inflate
 * overloads build the concrete binding through inflateInternal, so callers only hold this abstract
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.upnp.UPnPDevice;

public abstract class DeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deviceIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Holds the device last passed to setDevice. getDevice returns it, and it may be null.
   */
  @Bindable
  protected UPnPDevice mDevice;

  protected DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deviceIcon, AppCompatTextView titleText, AppCompatTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIcon = deviceIcon;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @Nullable
  public UPnPDevice getDevice() {
    return mDevice;
  }

  public abstract void setDevice(@Nullable UPnPDevice device);

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, so both entry
    // points inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this numeric resource id into root and attaches it
    // only when attachToRoot is true. It returns the binding for that layout.
    return (DeviceItemBinding)ViewDataBinding.<DeviceItemBinding>inflateInternal(inflater, 2131558498, root, attachToRoot, component);
  }
}
