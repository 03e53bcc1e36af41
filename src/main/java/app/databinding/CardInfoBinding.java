/*
 * Binds a card layout, whose root is a CardView, to four child views that are found by view id and
 * handed to the parent class. It has no data variables. The constructor maps the views once,
 * clears the root's tag, stores the binding on the root and marks it dirty. executeBindings only
 * resets the dirty flag, so a rebind never changes any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardInfoBinding extends BaseCardInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  @NonNull
  private final CardView mboundView0;

  // runtime
  private long mDirtyFlags = -1;

  static {
    // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so
    // mapBindings below is asked for 5 slots.
    sViewsWithIds.put(2131362656, 1);
    sViewsWithIds.put(2131362655, 2);
    sViewsWithIds.put(2131362654, 3);
    sViewsWithIds.put(2131362041, 4);
  }

  public CardInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 becomes the button, and slots 3, 2 and 1 become the text views in that order. If the
    // layout holds other view types at those ids, the casts throw ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only dirty bit is 0x1. It is set here and cleared by executeBindings, and that bit
        // is all hasPendingBindings reports.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
