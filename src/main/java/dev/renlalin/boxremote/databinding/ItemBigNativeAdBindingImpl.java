/*
 * Concrete binding for item_big_native_ad: thirteen view ids map to slots 1 to 13, and mapBindings
 * fills a fourteen-entry array whose slot 0 is the root ad view. The constructor casts each slot
 * to its view type and passes them in the superclass's parameter order. No variables or observable
 * fields are bound, so a binding pass only clears the dirty flag that invalidateAll set.
 */
package dev.renlalin.boxremote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.R;

public class ItemBigNativeAdBindingImpl extends ItemBigNativeAdBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_vertical_start, 1);
    sViewsWithIds.put(R.id.guideline_vertical_end, 2);
    sViewsWithIds.put(R.id.guideline_horizontal_top, 3);
    sViewsWithIds.put(R.id.ad_attribution, 4);
    sViewsWithIds.put(R.id.ad_icon, 5);
    sViewsWithIds.put(R.id.ad_headline, 6);
    sViewsWithIds.put(R.id.ad_advertiser, 7);
    sViewsWithIds.put(R.id.ad_stars, 8);
    sViewsWithIds.put(R.id.ad_body, 9);
    sViewsWithIds.put(R.id.ad_media, 10);
    sViewsWithIds.put(R.id.ad_call_to_action, 11);
    sViewsWithIds.put(R.id.ad_store, 12);
    sViewsWithIds.put(R.id.ad_price, 13);
  }

  private long mDirtyFlags = -1L;

  public ItemBigNativeAdBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Fourteen slots cover the root plus the thirteen registered ids.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 14, sIncludes, sViewsWithIds));
  }

  private ItemBigNativeAdBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slots are reordered to match the parameter list: for example adAdvertiser takes slot 7 and
    // adAttribution slot 4, while the guidelines come in reverse, so guidelineHorizontalTop gets
    // slot 3 and guidelineVerticalStart slot 1.
    super(_bindingComponent, _root, 0, (androidx.appcompat.widget.AppCompatTextView) _bindings[7], (androidx.appcompat.widget.AppCompatImageView) _bindings[4], (androidx.appcompat.widget.AppCompatTextView) _bindings[9], (androidx.appcompat.widget.AppCompatButton) _bindings[11], (androidx.appcompat.widget.AppCompatTextView) _bindings[6], (androidx.appcompat.widget.AppCompatImageView) _bindings[5], (org.norvevik.g.ads.formats.MediaView) _bindings[10], (androidx.appcompat.widget.AppCompatTextView) _bindings[13], (androidx.appcompat.widget.AppCompatRatingBar) _bindings[8], (androidx.appcompat.widget.AppCompatTextView) _bindings[12], (org.norvevik.g.ads.formats.UnifiedNativeAdView) _bindings[0], (androidx.constraintlayout.widget.Guideline) _bindings[3], (androidx.constraintlayout.widget.Guideline) _bindings[2], (androidx.constraintlayout.widget.Guideline) _bindings[1]);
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
    // Returns true for any id and value; nothing is stored or bound.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, so hasPendingBindings turns false without any view
        // being changed.
        mDirtyFlags = 0x0L;
    }
  }
}
