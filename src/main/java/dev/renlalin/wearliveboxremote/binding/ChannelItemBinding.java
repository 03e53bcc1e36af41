/*
 * Abstract binding for one channel row inflated from the item_channel layout. It exposes the row's
 * text views, logo, progress bar and favourite checkbox as final fields. It also holds the
 * ChannelEpg and SharedViewModel variables, whose setters the generated subclass implements. The
 * static inflate methods create the binding through ViewDataBinding.inflateInternal, and the
 * subclass then refreshes the views from the two variables.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.epg.model.ChannelEpg;
import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class ChannelItemBinding extends ViewDataBinding {

    public final AppCompatTextView channelNumberText;

    public final AppCompatImageView channelIcon;

    public final AppCompatTextView epgTitleText;

    public final AppCompatTextView epgTimeText;

    public final ProgressBar progressBar;

    public final AppCompatCheckBox favoriteCheckBox;

    public final AppCompatTextView epgDescriptionText;

    public final AppCompatTextView epgSubtitleText;

    /**
     * Current row item, as last passed to setChannelEpg. getChannelEpg returns it, and it may be
     * null.
     */
    protected ChannelEpg mChannelEpg;

    protected SharedViewModel mViewModel;

    /**
     * The channelNumberIcon argument is accepted but not kept in a field, so this class has no
     * accessor for it.
     */
    protected ChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView channelNumberText, AppCompatImageView channelIcon, AppCompatTextView epgTitleText
        , AppCompatImageView channelNumberIcon, AppCompatTextView epgTimeText, ProgressBar progressBar
        , AppCompatCheckBox favoriteCheckBox, AppCompatTextView epgDescriptionText
        , AppCompatTextView epgSubtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelNumberText = channelNumberText;
        this.channelIcon = channelIcon;
        this.epgTitleText = epgTitleText;
        this.epgTimeText = epgTimeText;
        this.progressBar = progressBar;
        this.favoriteCheckBox = favoriteCheckBox;
        this.epgDescriptionText = epgDescriptionText;
        this.epgSubtitleText = epgSubtitleText;
    }
    public abstract void setChannelEpg(@Nullable ChannelEpg channelEpg);

    @Nullable
    public ChannelEpg getChannelEpg() {
        return mChannelEpg;
    }

    @Nullable
    public SharedViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SharedViewModel viewModel);

    /**
     * Uses the default binding component and then delegates to the four-argument overload.
     */
    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // The cast relies on item_channel being a data-binding layout whose generated class is a
        // ChannelItemBinding. attachToRoot decides whether the row is added to root right away.
        return (ChannelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_channel, root, attachToRoot, component);
    }

}
