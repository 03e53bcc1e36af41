/*
 * Binds a footer layout, with an image view and two text views, into the GuidedItemBinding fields.
 * It has no variables and no observed data. The constructor maps the root and four views found by
 * id, passes null for the first guideline slot and requests one bind. executeBindings only clears
 * the dirty flag, so the views keep what the layout sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.R;

public class IconFooterBindingImpl extends GuidedItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Four views found by id fill slots 1 to 4. Slot 0 is the root, whose tag is cleared below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();;

  static {
    sViewsWithIds.put(2131362851, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(2131362871, 3);
    sViewsWithIds.put(2131362870, 4);
  }

  private final ConstraintLayout rootLayout;

  /**
   * A single bit, 0x1, marks the full rebind. Starting at -1 keeps the binding pending until the
   * first pass.
   */
  private long mDirtyFlags = -1L;

  public IconFooterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private IconFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The first guideline argument is null; the only mapped guideline, from slot 1, goes into the
    // third position. Code using this binding's first guideline must therefore handle null.
    super(bindingComponent, root, 0
        , (Guideline) null
        , (AppCompatImageView) bindings[2]
        , (Guideline) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    // No view values are set here. A pass only clears the pending state that hasPendingBindings
    // reports.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
