/*
 * Concrete binding for fragment_epg: a static table maps each view id to a slot, mapBindings fills
 * an array of four views with the root ConstraintLayout in slot 0, and the constructor hands slots
 * 1 to 3 to the superclass. A single dirty-flag field tracks whether a binding pass is pending;
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it without touching any
 * view.
 */
package dev.renlalin.boxremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.R;
import dev.renlalin.boxremote.ui.AbstractSharedViewModel;

public class EpgFragmentBindingImpl extends EpgFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.epg_list, 1);
    sViewsWithIds.put(R.id.loading_epg, 2);
    sViewsWithIds.put(R.id.no_result_animation, 3);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public EpgFragmentBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    // The size 4 covers the root in slot 0 plus the three ids registered above.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }

  private EpgFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0, (androidx.recyclerview.widget.RecyclerView) _bindings[1], (android.widget.ProgressBar) _bindings[2], (com.airbnb.lottie.LottieAnimationView) _bindings[3]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Marks the bindings dirty at once, so hasPendingBindings is true until the first pass runs
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock as the writes, so the answer reflects the latest invalidateAll or
      // executeBindings.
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

  /**
   * The handler is ignored: it is neither stored nor applied to any view.
   */
  @Override
  public void setHandler(@Nullable AbstractSharedViewModel Handler) {
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
}
