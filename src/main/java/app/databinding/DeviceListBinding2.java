/*
 * Holds typed references to a device list screen's views and a bindable SharedViewModel that feeds
 * them. The subclass implements setViewModel to store the model and mark the binding dirty;
 * DeviceListBindingImpl's binding pass then reads the model's LiveData and pushes the values into
 * these views. Every view field is non-null and set once in the protected constructor. The inflate
 * methods build the layout unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class DeviceListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LottieAnimationView leftAnimation;

  @NonNull
  public final LottieAnimationView rightAnimation;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Read only when a binding pass runs, so assigning it directly sets no dirty bit and schedules
   * no rebind; go through setViewModel.
   */
  @Bindable
  protected SharedViewModel viewModel;

  protected DeviceListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceList, AppCompatTextView titleText, LottieAnimationView leftAnimation,
      LottieAnimationView rightAnimation, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.titleText = titleText;
    this.leftAnimation = leftAnimation;
    this.rightAnimation = rightAnimation;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable SharedViewModel viewModel);

  @NonNull
  public static DeviceListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceListBinding2>inflateInternal(inflater, 2131558483, null, false, component);
  }
}
