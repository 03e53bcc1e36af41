/*
 * Abstract base that keeps the four views as public final fields; a concrete subclass finds the
 * views, casts them and passes them to the protected constructor, so callers use the fields
 * directly instead of looking views up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_product_details: the buy button and the product's description, price and title.
 */
public abstract class BaseCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final AppCompatTextView productDescription;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView productTitle;

  protected BaseCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBuy, AppCompatTextView productDescription, AppCompatTextView productPrice,
      AppCompatTextView productTitle) {
    // The parent constructor must run first; each field is then set once and keeps that view for
    // the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.productDescription = productDescription;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
  }
}
