/*
 * Turns this module's layout ids into binding objects. getDataBinder looks the layout id up in a
 * sparse table of small internal numbers, checks that the root view carries the expected tag and
 * constructs the matching binding class. getLayoutId does the reverse lookup, from a tag string to
 * a layout id. A return of null or 0 tells the caller that the layout does not belong to this
 * mapper.
 */
package dev.renlalin.boxremote;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.databinding.EpgFragmentBindingImpl;
import dev.renlalin.boxremote.databinding.ItemBigNativeAdBindingImpl;
import dev.renlalin.boxremote.databinding.ItemSmallNativeAdBindingImpl;
import dev.renlalin.boxremote.databinding.PurchaseFragmentBindingImpl;
import dev.renlalin.boxremote.databinding.WebviewFragmentBindingImpl;

import java.util.HashMap;

/**
 * Binds the shared library's layouts (guide list, native-ad rows, purchase list, web page) to their binding
 * classes; the app's mapper hands it every layout it does not list itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout it does not handle.
   */
  private static final int LAYOUT_FRAGMENTEPG = 1;

  private static final int LAYOUT_FRAGMENTPURCHASE = 2;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 3;

  private static final int LAYOUT_ITEMBIGNATIVEAD = 4;

  private static final int LAYOUT_ITEMSMALLNATIVEAD = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epg, LAYOUT_FRAGMENTEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_native_ad, LAYOUT_ITEMBIGNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_native_ad, LAYOUT_ITEMSMALLNATIVEAD);
    // Keys are the same root tag strings that getDataBinder checks, each mapped back to its layout
    // id.
    LAYOUT_TAGS.put("layout/fragment_epg_0", R.layout.fragment_epg);
    LAYOUT_TAGS.put("layout/fragment_purchase_0", R.layout.fragment_purchase);
    LAYOUT_TAGS.put("layout/fragment_webview_0", R.layout.fragment_webview);
    LAYOUT_TAGS.put("layout/item_big_native_ad_0", R.layout.item_big_native_ad);
    LAYOUT_TAGS.put("layout/item_small_native_ad_0", R.layout.item_small_native_ad);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout not in the table this is 0, the check below fails and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be checked, so the method throws instead of returning a binding.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTEPG:
          if ("layout/fragment_epg_0".equals(tag)) {
            return new EpgFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_epg is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTPURCHASE:
          // Only the _0 tag is accepted. For example, layout fragment_purchase with tag
          // "layout/fragment_purchase_0" gives a PurchaseFragmentBindingImpl, while the same
          // layout with "layout/fragment_purchase_1" throws IllegalArgumentException.
          if ("layout/fragment_purchase_0".equals(tag)) {
            return new PurchaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTWEBVIEW:
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        case LAYOUT_ITEMBIGNATIVEAD:
          if ("layout/item_big_native_ad_0".equals(tag)) {
            return new ItemBigNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_big_native_ad is invalid. Received: " + tag);
        case LAYOUT_ITEMSMALLNATIVEAD:
          if ("layout/item_small_native_ad_0".equals(tag)) {
            return new ItemSmallNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_native_ad is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null for every multi-root request, so none of these layouts is bound from an array of views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // getLayoutId("layout/fragment_epg_0") gives R.layout.fragment_epg. A null or unknown tag
    // gives 0, the same no-match value the sparse table uses.
    Integer id = tag == null ? null : LAYOUT_TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for every id, so this mapper supplies no names for variable ids.
    return null;
  }
}
