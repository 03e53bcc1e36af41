/*
 * Concrete binding for item_small_native_ad: seven ids map to slots 1 to 7, mapBindings fills an
 * eight-entry array with the root ad view in slot 0, and the constructor hands the cast slots to
 * the superclass. invalidateAll sets the dirty flag and requests a rebind; executeBindings only
 * clears it, since no variable is bound.
 */
package dev.renlalin.boxremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.R;

public class ItemSmallNativeAdBindingImpl extends ItemSmallNativeAdBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_attribution, 1);
    sViewsWithIds.put(R.id.ad_icon, 2);
    sViewsWithIds.put(R.id.ad_headline, 3);
    sViewsWithIds.put(R.id.ad_body, 4);
    sViewsWithIds.put(R.id.ad_call_to_action, 5);
    sViewsWithIds.put(R.id.ad_store, 6);
    sViewsWithIds.put(R.id.ad_price, 7);
  }

  private long mDirtyFlags = -1L;

  public ItemSmallNativeAdBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Eight slots: the root plus the seven registered ids.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
  }

  private ItemSmallNativeAdBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slot order differs from parameter order: adBody takes slot 4, adHeadline slot 3, adPrice
    // slot 7 and adStore slot 6, while adView is the root in slot 0.
    super(_bindingComponent, _root, 0, (androidx.appcompat.widget.AppCompatImageView) _bindings[1], (androidx.appcompat.widget.AppCompatTextView) _bindings[4], (androidx.appcompat.widget.AppCompatButton) _bindings[5], (androidx.appcompat.widget.AppCompatTextView) _bindings[3], (androidx.appcompat.widget.AppCompatImageView) _bindings[2], (androidx.appcompat.widget.AppCompatTextView) _bindings[7], (androidx.appcompat.widget.AppCompatTextView) _bindings[6], (org.norvevik.g.ads.formats.UnifiedNativeAdView) _bindings[0]);
    // Clears the root ad view's layout tag before setRootTag is applied.
    this.adView.setTag(null);
    setRootTag(_root);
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
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id by returning true, without storing the value.
    return true;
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
