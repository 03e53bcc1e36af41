/*
 * Declares the views of a guided item layout, an icon and two texts between two optional
 * guidelines, and inflates it without a parent. It has no data variable; subclasses fill these
 * fields from their mapped views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GuidedItemBinding extends ViewDataBinding {
  /**
   * Both guidelines are nullable, so a layout variant may lack either one. Check before use.
   */
  @Nullable
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView iconImage;

  @Nullable
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Fields are assigned in parameter order, so a subclass passing the two guidelines or the two
   * texts in swapped positions still compiles but binds the wrong views.
   */
  protected GuidedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, AppCompatImageView iconImage, Guideline endGuideline,
      AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.iconImage = iconImage;
    this.endGuideline = endGuideline;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static GuidedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the numeric layout id with a null parent and attachToRoot false, so the returned
    // root is not attached to any view.
    return (GuidedItemBinding)ViewDataBinding.<GuidedItemBinding>inflateInternal(inflater, 2131558477, null, false, component);
  }
}
