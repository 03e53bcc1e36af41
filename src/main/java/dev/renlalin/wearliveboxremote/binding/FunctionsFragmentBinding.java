/*
 * Abstract binding for the functions layout: it holds the nine command buttons as public fields
 * and the SharedViewModel that receives their taps. The static inflate methods build the concrete
 * binding through the data binding library. The constructor also receives the channel and volume
 * layouts and their two images, but stores only the buttons. setCommandListener is left to a
 * subclass, which stores the listener and requests a rebind.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class FunctionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnChannelDown;

  @NonNull
  public final AppCompatImageButton btnChannelUp;

  @NonNull
  public final AppCompatImageButton btnForward;

  @NonNull
  public final AppCompatImageButton btnRewind;

  @NonNull
  public final AppCompatImageButton btnMute;

  @NonNull
  public final AppCompatImageButton btnPlayPause;

  @NonNull
  public final AppCompatImageButton btnPower;

  @NonNull
  public final AppCompatImageButton btnVolDown;

  @NonNull
  public final AppCompatImageButton btnVolUp;

  /**
   * The subclass reads this on every click and long click. While it is null, taps send no command.
   */
  protected SharedViewModel mCommandListener;

  /**
   * The argument order is fixed, and the subclass supplies the views in exactly this order; it
   * differs from the slot numbers that mapBindings uses.
   */
  protected FunctionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnChannelDown, AppCompatImageButton btnChannelUp,
      AppCompatImageButton btnForward, AppCompatImageButton btnRewind, AppCompatImageButton btnMute,
      AppCompatImageButton btnPlayPause, AppCompatImageButton btnPower, AppCompatImageButton btnVolDown,
      AppCompatImageButton btnVolUp, ConstraintLayout channelLayout, AppCompatImageView imgChannel,
      AppCompatImageView imgVolume, ConstraintLayout volumeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChannelDown = btnChannelDown;
    this.btnChannelUp = btnChannelUp;
    this.btnForward = btnForward;
    this.btnRewind = btnRewind;
    this.btnMute = btnMute;
    this.btnPlayPause = btnPlayPause;
    this.btnPower = btnPower;
    this.btnVolDown = btnVolDown;
    this.btnVolUp = btnVolUp;
  }

  public abstract void setCommandListener(@Nullable SharedViewModel commandListener);

  @NonNull
  public static FunctionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below with the default component registered through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FunctionsFragmentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates R.layout.fragment_functions with no parent and attachToParent false, so the caller
    // must place the returned root view itself.
    return ViewDataBinding.<FunctionsFragmentBinding>inflateInternal(inflater, R.layout.fragment_functions, null, false, component);
  }
}
