/*
 * Binds a layout whose root is a PadViewConstraintLayout holding a guideline, a ViewPager2 and a
 * CircleIndicator3, and hands those views to the PagerIndicatorBinding superclass. The layout
 * declares no variables and observes no fields, so the dirty flag only records that the first
 * binding pass is still pending. executeBindings clears that flag without touching any view.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.PagerIndicatorBinding;

import dev.renlalin.boxremote.ui.PadViewConstraintLayout;
import dev.renlalin.wearliveboxremote.R;

public class CompactCarouselFragmentBindingImpl extends PagerIndicatorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each number is the slot in the array that mapBindings fills. The constructor reads slot 1 as
    // the guideline, 2 as the pager and 3 as the indicator, while slot 0 holds the root.
    sViewsWithIds.put(R.id.guideline_horizontal_92, 1);
    sViewsWithIds.put(R.id.multi_screen_pager, 2);
    sViewsWithIds.put(R.id.indicator, 3);
  }

  // views
  @NonNull
  private final PadViewConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public CompactCarouselFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root in slot 0 plus the three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CompactCarouselFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass gets null in its second and fourth view positions because no slot in this
    // layout fills them.
    super(bindingComponent, root, 0
        , null
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , null
        , (me.relex.circleindicator.CircleIndicator3) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
    );
    this.rootLayout = (PadViewConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a pass, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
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

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables.
    return false;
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
