/*
 * Concrete binding for fragment_webview: the webview id maps to slot 1, mapBindings fills a
 * two-entry array with the root LinearLayout in slot 0, and slot 1 becomes the webView field.
 * Nothing is bound to variables, so a pass started by invalidateAll only clears the dirty flag in
 * executeBindings.
 */
package dev.renlalin.boxremote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.R;

public class WebviewFragmentBindingImpl extends WebviewFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webview, 1);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and it stays
   * nonzero until executeBindings sets it to zero.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public WebviewFragmentBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }

  private WebviewFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The cast expects the view with the webview id to be a WebView; any other type fails here
    // with a ClassCastException.
    super(_bindingComponent, _root, 0, (android.webkit.WebView) _bindings[1]);
    this.rootLayout = (android.widget.LinearLayout) _bindings[0];
    this.rootLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable of this layout is bound.
    return false;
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
