/*
 * Concrete binding for fragment_purchase: the subs_inventory id maps to slot 1, mapBindings fills
 * a two-entry array with the root LinearLayoutCompat in slot 0, and slot 1 becomes recyclerView. A
 * dirty flag guarded by the instance lock records a pending pass; invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without changing any view.
 */
package dev.renlalin.boxremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.R;

public class PurchaseFragmentBindingImpl extends PurchaseFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subs_inventory, 1);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayoutCompat rootLayout;

  public PurchaseFragmentBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Two slots: the root and the recycler view registered above.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }

  private PurchaseFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0, (androidx.recyclerview.widget.RecyclerView) _bindings[1]);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Runs last so the first binding pass is scheduled only after the fields and tags are in
    // place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock as the writes, so the answer reflects the latest invalidateAll or
    // executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable of this layout is bound.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
}
