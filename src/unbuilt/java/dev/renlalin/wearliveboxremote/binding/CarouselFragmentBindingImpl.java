/*
 * Concrete carousel binding that maps the root PadViewConstraintLayout, two guidelines, the pager
 * and the indicator into the superclass constructor. The layout has no variables, so the dirty
 * flag only tracks whether a binding pass is still pending. markDirty sets the flag and requests a
 * rebind, and executeBindings just clears it.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.ui.PadViewConstraintLayout;
import dev.renlalin.wearliveboxremote.R;

public class CarouselFragmentBindingImpl extends CarouselFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These are the slots the constructor reads. guideline_horizontal_92 has no slot, so its
    // superclass argument is null.
    sViewsWithIds.put(R.id.guideline_horizontal_47, 1);
    sViewsWithIds.put(R.id.guideline_horizontal_94, 2);
    sViewsWithIds.put(R.id.multi_screen_pager, 3);
    sViewsWithIds.put(R.id.indicator, 4);
  }

  // views
  @NonNull
  private final PadViewConstraintLayout rootLayout;

  /**
   * -1 has every bit set. The constructor's markDirty replaces it with 1.
   */
  private long dirtyFlags = -1;

  public CarouselFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root at 0 plus the four id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CarouselFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , null
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (me.relex.circleindicator.CircleIndicator3) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
    );
    this.rootLayout = (PadViewConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a pass, so hasPendingBindings stays true until
    // executeBindings clears it.
    markDirty();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void markDirty() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
