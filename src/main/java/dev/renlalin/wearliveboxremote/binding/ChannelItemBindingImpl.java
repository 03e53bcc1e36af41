/*
 * Concrete binding for a channel row. It maps ten views, holds the ChannelEpg and SharedViewModel
 * variables, and observes the view model's favourite-channel list. The setters and the LiveData
 * callback set bits in mDirtyFlags and request a rebind, and executeBindings then applies the
 * ChannelEpgViews helpers to the row. Channel data refreshes only when the channel changed or
 * everything was invalidated. The favourite checkbox is recomputed on every pass because it
 * depends on both the channel and the list.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import dev.renlalin.boxremote.epg.model.ChannelEpg;
import dev.renlalin.boxremote.utils.ChannelEpgViews;
import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public class ChannelItemBindingImpl extends ChannelItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;



        sViewsWithIds = new SparseIntArray();
        // channelNumberIcon is the only view looked up by id, at index 9; the root sits at index
        // 0.
        sViewsWithIds.put(R.id.channelNumberIcon, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 means the favourite list changed, 0x2 the channel was set, 0x4 the view model was
     * set, and 0x8 a full invalidate. The starting value -1 marks everything pending until
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public ChannelItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }
    private ChannelItemBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // One local field is reserved: the favourite-list LiveData at registration slot 0. The
        // view order here follows ChannelItemBinding's constructor parameters, and views[9] fills
        // the channelNumberIcon argument, which is not stored.
        super(component, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) views[4]
            , (androidx.appcompat.widget.AppCompatImageView) views[1]
            , (androidx.appcompat.widget.AppCompatTextView) views[3]
            , (androidx.appcompat.widget.AppCompatImageView) views[9]
            , (androidx.appcompat.widget.AppCompatTextView) views[2]
            , (android.widget.ProgressBar) views[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) views[8]
            , (androidx.appcompat.widget.AppCompatTextView) views[5]
            , (androidx.appcompat.widget.AppCompatTextView) views[7]
        );
        this.channelNumberText.setTag(null);
        this.channelIcon.setTag(null);
        this.epgTitleText.setTag(null);
        this.epgTimeText.setTag(null);
        this.progressBar.setTag(null);
        this.favoriteCheckBox.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.epgDescriptionText.setTag(null);
        this.epgSubtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                // Slot 0 is the favourite-channel LiveData registered in executeBindings.
                return onChangeViewModelChannels((LiveData<java.util.List<dev.renlalin.boxremote.epg.model.ChannelEpg>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChannels(LiveData<java.util.List<dev.renlalin.boxremote.epg.model.ChannelEpg>> viewModelChannels, int fieldId) {
        // Field id 0 is a whole-value change. Only bit 0x1 is set, which refreshes the checkbox
        // but not the channel text.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the channel variable and 3 the view model, the ids the setters notify.
        if (1 == variableId) {
            setChannelEpg((ChannelEpg) variable);
        } else if (3 == variableId) {
            setViewModel((SharedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setChannelEpg(@Nullable ChannelEpg channelEpg) {

        this.mChannelEpg = channelEpg;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xa, so a new channel refreshes every text, logo and
            // progress view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SharedViewModel viewModel) {

        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is outside 0xa, so a new view model only re-registers the list and refreshes
            // the checkbox.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together keeps any change made during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        java.util.List<dev.renlalin.boxremote.epg.model.ChannelEpg> viewModelChannels = null;
        int channelEpgNumber = 0;
        java.lang.String javaLangStringValue = null;
        java.lang.String channelEpgIconUrl = null;
        dev.renlalin.boxremote.epg.model.ChannelEpg channelEpg = mChannelEpg;
        SharedViewModel viewModel = mViewModel;
        LiveData<java.util.List<dev.renlalin.boxremote.epg.model.ChannelEpg>> viewModelChannelsLiveData1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa covers 0x2 and 0x8. Example: a favourite-list update gives flags 0x1, and 0x1 &
            // 0xa is 0, so the channel fields are left alone.
            if ((dirtyFlags & 0xaL) != 0) {

                if (channelEpg != null) {
                    // read channelEpg.iconUrl
                    channelEpgIconUrl = channelEpg.getIconUrl();
                    // read channelEpg.number
                    channelEpgNumber = channelEpg.getNumber();
                }
                // With a null channel the number stays 0, so epgTitleText shows "0" and a null
                // icon URL goes to loadChannelLogo.
                javaLangStringValue = java.lang.Integer.toString(channelEpgNumber);
            }
            // The registration runs on any dirty bit. A null model therefore drops the previous
            // observer and leaves viewModelChannels null.
            if (viewModel != null) {
                // read viewModel.channels
                viewModelChannelsLiveData1 = viewModel.getFavoriteChannelEpgsLiveData();
            }
            updateLiveDataRegistration(0, viewModelChannelsLiveData1);


            if (viewModelChannelsLiveData1 != null) {
                // read viewModel.channels.getValue()
                viewModelChannels = viewModelChannelsLiveData1.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ChannelEpgViews.showCategory(this.channelNumberText, channelEpg);
            ChannelEpgViews.loadChannelLogo(this.channelIcon, channelEpgIconUrl);
            // epgTitleText receives the channel number string, while the ChannelEpgViews helpers
            // fill the other views from channelEpg.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgTitleText, javaLangStringValue);
            ChannelEpgViews.showTitle(this.epgTimeText, channelEpg);
            ChannelEpgViews.showProgress(this.progressBar, channelEpg);
            ChannelEpgViews.showStartTime(this.epgDescriptionText, channelEpg);
            ChannelEpgViews.showStopTime(this.epgSubtitleText, channelEpg);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // This runs on every pass, since both channelEpg and the favourite list decide the
            // checkbox state.
            ChannelEpgViews.updateCheckedState(this.favoriteCheckBox, channelEpg, viewModelChannels);
        }
    }
}
