/*
 * Maps the pager layout's views into the PagerIndicatorBinding fields and has nothing to bind: no
 * variables and no observed data. The root is a PadViewConstraintLayout kept privately. The
 * constructor clears its tag, attaches this binding to the root and requests one pass, and
 * executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import dev.renlalin.boxremote.ui.PadViewConstraintLayout;

import me.relex.circleindicator.CircleIndicator3;

public class PagerIndicatorBindingImpl extends PagerIndicatorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id fill slots 1 to 4: two guidelines, the pager in slot 3 and the indicator in
   * slot 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();;

  static {
    sViewsWithIds.put(2131362255, 1);
    sViewsWithIds.put(2131362259, 2);
    sViewsWithIds.put(2131362584, 3);
    sViewsWithIds.put(2131362322, 4);
  }
  @NonNull
  private final PadViewConstraintLayout rootLayout;

  /**
   * 0x1 is the only flag used. Starting at -1 keeps the binding pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  public PagerIndicatorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PagerIndicatorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes null for the middle guideline, so middleGuideline is always null for this binding.
    // The pager comes from slot 3 and the indicator from slot 4, the reverse of their argument
    // order.
    super(bindingComponent, root, 0
        , (Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) null
        , (Guideline) bindings[2]
        , (CircleIndicator3) bindings[4]
        , (ViewPager2) bindings[3]
        );
    // Casts the root to the custom layout type. A layout whose root is another type fails here
    // with a ClassCastException.
    this.rootLayout = (dev.renlalin.boxremote.ui.PadViewConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view values are set; a pass only clears the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
