/*
 * Exposes the RecyclerView of the fragment_purchase layout and static factories that inflate it; a
 * concrete subclass locates the view and passes it to the constructor.
 */
package dev.renlalin.boxremote.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dev.renlalin.boxremote.R;

public abstract class PurchaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected PurchaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object componentRef) {
    // Inflated with no parent and not attached, so the caller must insert the returned root into
    // its container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchase, null, false, componentRef);
  }
}
