/*
 * Concrete binding of the widgets screen. The static table gives each id a slot, mapBindings fills
 * an eight-slot array from the inflated root, and the private constructor passes slots 1 to 7 to
 * the parent's fields as a button, a guideline, a text view and four image views. Nothing is ever
 * computed in a bind; the dirty flag only tells hasPendingBindings whether a rebind is queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.R;

/**
 * Binding of fragment_widgets; its views are found by id.
 */
public class FragmentWidgetsBinding extends StatusPanelBinding {
  /**
   * With no included layouts to bind, mapBindings treats every view as part of this one layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnWidgetWatchAd, 1);
    sViewsWithIds.put(R.id.guideline_horizontal, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.widget_1, 4);
    sViewsWithIds.put(R.id.widget_2, 5);
    sViewsWithIds.put(R.id.widget_3, 6);
    sViewsWithIds.put(R.id.widget_4, 7);
  }

  /**
   * -1 sets every bit, so even before invalidateAll runs the binding reports pending work.
   */
  private long mDirtyFlags = -1L;

  public FragmentWidgetsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentWidgetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        );
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it at once, so the flag stays at
    // 1 until that call clears it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means that no change in an observed field marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
