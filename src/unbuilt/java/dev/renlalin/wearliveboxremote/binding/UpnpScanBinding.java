/*
 * Abstract binding class for the fragment_upnp_scan layout. It exposes the layout's list, status
 * text, title text and two Lottie animations as final public fields, and it holds a
 * SharedViewModel that the concrete subclass binds. The subclass constructor supplies the views,
 * and callers get an instance through inflate.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

/**
 * Data Binding Layout : UPnP Scan Fragment
 */
public abstract class UpnpScanBinding
        extends ViewDataBinding {

    /**
     * Set through setViewModel; the subclass reads it when it pushes LiveData values to the views.
     */
    protected SharedViewModel viewModel;

    public final RecyclerView recyclerView;
    public final AppCompatTextView statusText;
    public final LottieAnimationView progressAnimation;
    public final LottieAnimationView secondaryAnimation;
    public final AppCompatTextView titleText;

    /**
     * localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected UpnpScanBinding(Object _bindingComponent, View root,
                              int localFieldCount,
                              RecyclerView recyclerView,
                              AppCompatTextView statusText,
                              LottieAnimationView progressAnimation,
                              LottieAnimationView secondaryAnimation,
                              AppCompatTextView titleText) {
        super(_bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.statusText = statusText;
        this.progressAnimation = progressAnimation;
        this.secondaryAnimation = secondaryAnimation;
        this.titleText = titleText;
    }

    public abstract void setViewModel(SharedViewModel viewModel);

    public static UpnpScanBinding inflate(LayoutInflater inflater) {
        // Uses the library's default DataBindingComponent, so callers don't have to pass a
        // component themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent view, using the given binding component.
     */
    @Deprecated
    public static UpnpScanBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view to a container itself.
        return (UpnpScanBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_upnp_scan, null, false, bindingComponent);
    }
}
