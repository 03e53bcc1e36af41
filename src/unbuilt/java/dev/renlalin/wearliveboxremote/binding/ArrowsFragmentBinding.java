/*
 * Declares the abstract binding for the arrows layout: ten public view references fixed at
 * construction, plus a protected view model that the subclass stores through setCallback and reads
 * when a button fires. Callers get an instance from inflate, which inflates fragment_arrows with
 * no parent through ViewDataBinding.inflateInternal. Until setCallback supplies a non-null view
 * model, ArrowsFragmentBindingImpl drops button events.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class ArrowsFragmentBinding extends ViewDataBinding {
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;

  @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton downButton;

  @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton leftButton;

  @NonNull
    public final androidx.appcompat.widget.AppCompatButton menuButton;

  @NonNull
    public final androidx.appcompat.widget.AppCompatTextView okButton;

  @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton recButton;

  @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton rightButton;

  @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton upButton;

  @NonNull
    public final androidx.appcompat.widget.AppCompatButton vodButton;

  /**
   * Only stores the views. The subclass decides which mapped slot feeds each parameter, and
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ArrowsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
          , androidx.constraintlayout.widget.ConstraintLayout rootLayout
          , androidx.appcompat.widget.AppCompatImageButton backButton
          , androidx.appcompat.widget.AppCompatImageButton downButton
          , androidx.appcompat.widget.AppCompatImageButton leftButton
          , androidx.appcompat.widget.AppCompatButton menuButton
          , androidx.appcompat.widget.AppCompatTextView okButton
          , androidx.appcompat.widget.AppCompatImageButton recButton
          , androidx.appcompat.widget.AppCompatImageButton rightButton
          , androidx.appcompat.widget.AppCompatImageButton upButton
          , androidx.appcompat.widget.AppCompatButton vodButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.downButton = downButton;
    this.leftButton = leftButton;
    this.menuButton = menuButton;
    this.okButton = okButton;
    this.recButton = recButton;
    this.rightButton = rightButton;
    this.upButton = upButton;
    this.vodButton = vodButton;
  }
  @NonNull
  public static ArrowsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes DataBindingUtil's default component, which is null unless the app installed one, and
    // passes it to the overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives an DataBindingComponent instance that is used to load BindingAdapters.
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ArrowsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attach is false, so the caller must add the root to a container
    // itself. The cast holds only while fragment_arrows maps to a subclass of this type.
    return (ArrowsFragmentBinding)ViewDataBinding.inflateInternal(inflater, dev.renlalin.wearliveboxremote.R.layout.fragment_arrows, null, false, bindingComponent);
  }

  /**
   * Null is accepted; with null stored, ArrowsFragmentBindingImpl ignores clicks and answers false
   * to long clicks.
   */
  public abstract void setCallback(@Nullable SharedViewModel Callback);

  /**
   * Read when an event fires rather than during a rebind, so a new value affects the next click
   * without rewiring any listener.
   */
  protected SharedViewModel mCallback;
}
