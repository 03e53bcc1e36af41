/*
 * Abstract binding for the splash layout, exposing its ConstraintLayout root and inflate entry
 * points, and declaring a view model setter.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class SplashFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Of the three views passed in, only root is kept as a field.
   */
  protected SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, ProgressBar progressBar, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public static SplashFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates R.layout.fragment_splash with no parent and without attaching it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  /**
   * Declares the view model setter; this class holds no field for the model.
   */
  public abstract void setCallback(SharedViewModel callback);
}
