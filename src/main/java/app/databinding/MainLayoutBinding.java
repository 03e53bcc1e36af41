/*
 * Holds typed references to every view of a large layout and inflates that layout through the data
 * binding library. The views are eleven text labels, fifteen image buttons, two plain buttons, two
 * image views, four constraint layouts and nine guidelines, alongside a SharedViewModel variable.
 * A generated subclass locates the views, passes them to the protected constructor in a fixed
 * order and implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class MainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * label1 to label10 are declared together; label11 is the same type but sits among the buttons,
   * in the same position as in the constructor's parameter list.
   */
  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final AppCompatTextView label8;

  @NonNull
  public final AppCompatTextView label9;

  @NonNull
  public final AppCompatTextView label10;

  /**
   * The image buttons run button1 to button15, and the two AppCompatButton fields actionButton1
   * and actionButton2 are placed between them in the same order as in the constructor.
   */
  @NonNull
  public final AppCompatImageButton button1;

  @NonNull
  public final AppCompatImageButton button2;

  @NonNull
  public final AppCompatImageButton button3;

  @NonNull
  public final AppCompatImageButton button4;

  @NonNull
  public final AppCompatImageButton button5;

  @NonNull
  public final AppCompatImageButton button6;

  @NonNull
  public final AppCompatImageButton button7;

  @NonNull
  public final AppCompatButton actionButton1;

  @NonNull
  public final AppCompatImageButton button8;

  @NonNull
  public final AppCompatTextView label11;

  @NonNull
  public final AppCompatImageButton button9;

  @NonNull
  public final AppCompatImageButton button10;

  @NonNull
  public final AppCompatImageButton button11;

  @NonNull
  public final AppCompatImageButton button12;

  @NonNull
  public final AppCompatImageButton button13;

  @NonNull
  public final AppCompatButton actionButton2;

  @NonNull
  public final AppCompatImageButton button14;

  @NonNull
  public final AppCompatImageButton button15;

  @NonNull
  public final ConstraintLayout containerLayout;

  @Nullable
  public final Guideline guideline1;

  @Nullable
  public final Guideline guideline2;

  @Nullable
  public final Guideline guideline3;

  @Nullable
  public final Guideline guideline4;

  @Nullable
  public final Guideline guideline5;

  @Nullable
  public final Guideline guideline6;

  @Nullable
  public final Guideline guideline7;

  @Nullable
  public final Guideline guideline8;

  @Nullable
  public final Guideline guideline9;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  /**
   * Bindable variable assigned through the subclass's setViewModel.
   */
  @Bindable
  protected SharedViewModel viewModel;

  /**
   * Parameters are positional: the subclass passes its located views in exactly this order.
   * Adding, removing or reordering a view therefore means changing this signature, the field
   * assignments and the subclass call together.
   */
  protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView label1, AppCompatTextView label2,
      AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5,
      AppCompatTextView label6, AppCompatTextView label7, AppCompatTextView label8,
      AppCompatTextView label9, AppCompatTextView label10, AppCompatImageButton button1,
      AppCompatImageButton button2, AppCompatImageButton button3, AppCompatImageButton button4,
      AppCompatImageButton button5, AppCompatImageButton button6, AppCompatImageButton button7,
      AppCompatButton actionButton1, AppCompatImageButton button8, AppCompatTextView label11,
      AppCompatImageButton button9, AppCompatImageButton button10, AppCompatImageButton button11,
      AppCompatImageButton button12, AppCompatImageButton button13, AppCompatButton actionButton2,
      AppCompatImageButton button14, AppCompatImageButton button15,
      ConstraintLayout containerLayout, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6,
      Guideline guideline7, Guideline guideline8, Guideline guideline9, AppCompatImageView image1,
      AppCompatImageView image2, ConstraintLayout layout1, ConstraintLayout layout2) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.actionButton1 = actionButton1;
    this.button8 = button8;
    this.label11 = label11;
    this.button9 = button9;
    this.button10 = button10;
    this.button11 = button11;
    this.button12 = button12;
    this.button13 = button13;
    this.actionButton2 = actionButton2;
    this.button14 = button14;
    this.button15 = button15;
    this.containerLayout = containerLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.image1 = image1;
    this.image2 = image2;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates the fixed layout detached from any parent, so the caller must attach the returned
    // binding's root view.
    return ViewDataBinding.<MainLayoutBinding>inflateInternal(inflater, 2131558482, null, false, bindingComponent);
  }

  /**
   * The subclass decides whether a new model marks views dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SharedViewModel viewModel);
}
