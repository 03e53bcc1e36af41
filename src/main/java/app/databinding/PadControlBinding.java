/*
 * Holds references to the views of one inflated layout; a subclass fills them through the
 * protected constructor, which first hands the component, root and observed-field count to
 * ViewDataBinding. Callers get an instance from inflate, which passes the default binding
 * component to inflateWithComponent, which in turn has ViewDataBinding.inflateInternal build the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class PadControlBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatImageButton iconButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    protected PadControlBinding(Object component, View root, int fieldCount, AppCompatButton button10,
            AppCompatImageButton button5, AppCompatButton button6, Guideline guideline11,
            FragmentContainerView fragmentContainerView) {
        super(component, root, fieldCount);
        primaryButton = button10;
        iconButton = button5;
        secondaryButton = button6;
        guideline = guideline11;
        fragmentContainer = fragmentContainerView;
    }

    @NonNull
    @Deprecated
    public static PadControlBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent with attachToParent false leaves attaching the root view to the caller;
        // inflateInternal returns the binding registered for that layout, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, 2131558472, null, false, component);
    }

    @NonNull
    public static PadControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
