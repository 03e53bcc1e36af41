/*
 * Declares typed access to the three views of the fragment_epg layout (a RecyclerView, a
 * ProgressBar and a Lottie animation view) and static factories that inflate that layout; a
 * concrete subclass fills the fields and defines setHandler.
 */
package dev.renlalin.boxremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import dev.renlalin.boxremote.R;
import dev.renlalin.boxremote.ui.AbstractSharedViewModel;

public abstract class EpgFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView epgList;

  @NonNull
  public final ProgressBar loadingEpg;

  @NonNull
  public final LottieAnimationView noResultAnimation;

  protected EpgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView epgList, ProgressBar loadingEpg, LottieAnimationView noResultAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgList = epgList;
    this.loadingEpg = loadingEpg;
    this.noResultAnimation = noResultAnimation;
  }

  /**
   * Receives the shared view model for this layout; what happens to it is decided by the concrete
   * subclass.
   */
  public abstract void setHandler(@Nullable AbstractSharedViewModel handler);

  @NonNull
  public static EpgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpgFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object componentRef) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is detached
    // and the caller must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_epg, null, false, componentRef);
  }
}
