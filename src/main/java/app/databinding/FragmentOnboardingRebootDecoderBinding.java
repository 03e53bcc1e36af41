/*
 * Concrete binding of the reboot-advice views. mapBindings walks the inflated root once and fills
 * a five-slot array from the id table, and the private constructor casts slots 1 to 4 into the
 * parent's fields. The dirty flag only records whether a rebind is owed, since there are no
 * variables to bind.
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
 * Binding of fragment_onboarding_reboot_decoder; its views are found by id.
 */
public class FragmentOnboardingRebootDecoderBinding extends RebootDecoderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the casts in the private constructor. Changing one without the other
    // either throws ClassCastException or, between the two text views, silently swaps them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeButton, 1);
    sViewsWithIds.put(R.id.reboot_text, 2);
    sViewsWithIds.put(R.id.reboot_title, 3);
    sViewsWithIds.put(R.id.replug_animation, 4);
  }

  private long mDirtyFlags = -1L;

  public FragmentOnboardingRebootDecoderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentOnboardingRebootDecoderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        );
    root.setTag(null);
    setRootTag(root);
    // Leaves bit 0 set and requests a rebind, whose executeBindings then drops the flag to 0.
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

  /**
   * Returning false tells the caller that no variable with that id exists here.
   */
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
