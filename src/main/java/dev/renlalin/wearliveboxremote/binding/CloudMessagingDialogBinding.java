/*
 * Abstract binding for the cloud messaging dialog layout, holding its cancel and confirm buttons
 * and its title and message texts. The inflate methods build it with no parent and without
 * attaching it, so the caller must place the root view.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.R;

public abstract class CloudMessagingDialogBinding extends ViewDataBinding {

    public final AppCompatButton cancelButton;

    public final AppCompatButton confirmButton;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    /**
     * The arguments arrive as cancel, confirm, message, title, but the fields are assigned by
     * name, so a subclass must pass its views in this parameter order.
     */
    protected CloudMessagingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton cancelButton, AppCompatButton confirmButton, AppCompatTextView messageText
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
    @NonNull
    public static CloudMessagingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CloudMessagingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CloudMessagingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_cloud_messaging, null, false, component);
    }

}
