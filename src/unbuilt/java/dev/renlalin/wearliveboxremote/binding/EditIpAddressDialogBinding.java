/*
 * Declares the abstract binding for the IP address dialog, exposing the cancel and ok buttons and
 * the text field, and inflates dialog_fragment_edit_ip_address without a parent.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditIpAddressDialogBinding extends ViewDataBinding {
  @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;

  @NonNull
    public final androidx.appcompat.widget.AppCompatButton okButton;

  @NonNull
    public final com.google.android.material.textfield.TextInputEditText ipAddressEdit;

  protected EditIpAddressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
          , androidx.appcompat.widget.AppCompatButton cancelButton
          , androidx.appcompat.widget.AppCompatButton okButton
          , androidx.appcompat.widget.AppCompatTextView ipAddressTitle
          , com.google.android.material.textfield.TextInputEditText ipAddressEdit
          , com.google.android.material.textfield.TextInputLayout ipAddressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.ipAddressEdit = ipAddressEdit;
  }
  @NonNull
  public static EditIpAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back on DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives an DataBindingComponent instance that is used to load BindingAdapters.
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static EditIpAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Builds the view with no parent and no attach, so the returned root has no layout params from
    // a container. The cast succeeds only if the layout maps to a subclass of this type.
    return (EditIpAddressDialogBinding)ViewDataBinding.inflateInternal(inflater, dev.renlalin.wearliveboxremote.R.layout.dialog_fragment_edit_ip_address, null, false, bindingComponent);
  }

}
