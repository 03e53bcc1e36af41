/*
 * Builds a binding over an already inflated root. The static id table tells mapBindings which slot
 * each view takes, the private constructor casts those slots into the parent's fields, and a dirty
 * flag tracks pending rebinds. With no layout variables, a rebind only clears that flag.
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
 * Binding of fragment_onboarding_wifi_connection; its views are found by id.
 */
public class ButtonBarLottieBinding extends ResultsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * A view whose id is not found under the root leaves its slot null.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSettings, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.guideline_horizontal, 3);
    sViewsWithIds.put(R.id.wifi_connected_animation, 4);
    sViewsWithIds.put(R.id.wifi_not_connected_animation, 5);
    sViewsWithIds.put(R.id.wifi_state_title, 6);
    sViewsWithIds.put(R.id.wifi_state_text, 7);
  }

  /**
   * Starting at -1 makes hasPendingBindings true before the first bind; invalidateAll narrows it
   * to bit 0 and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ButtonBarLottieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 gives slots 0 to 7: the seven ids fill 1 to 7, and the casts below never read
    // slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ButtonBarLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , null
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    // Clearing the tag and then calling setRootTag stores this binding on the root view, so it can
    // be found again from that view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
