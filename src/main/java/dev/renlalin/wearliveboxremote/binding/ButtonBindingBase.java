/*
 * Abstract binding base whose constructor accepts a button and three text views but stores none of
 * them. It passes only the component, the root and the field count on to ViewDataBinding.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {

    protected ButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button, AppCompatTextView button1, AppCompatTextView button2
        , AppCompatTextView button3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
