/*
 * Exposes the WebView of the fragment_webview layout with static factories that inflate it; a
 * concrete subclass finds the view and passes it in.
 */
package dev.renlalin.boxremote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.R;

public abstract class WebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected WebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object componentRef) {
    // No parent is given and attachToRoot is false, so the returned root stays detached until the
    // caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, null, false, componentRef);
  }
}
