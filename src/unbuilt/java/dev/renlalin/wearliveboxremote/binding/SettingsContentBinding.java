/*
 * Binds the settings screen to a SharedViewModel: three switches, the app version text, the
 * selected decoder's name and four subscription-dependent rows. Two LiveData sources are observed,
 * subscriber status in slot 0 and the selected device in slot 1. Their changes, setCallback and
 * invalidateAll each set a bit in mDirtyFlags, and executeBindings re-reads only the sources whose
 * bits are set. Switch toggles come back through _internalCallbackOnCheckedChanged2 with ids 1 to
 * 3 and are written to the view model.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import dev.renlalin.boxremote.billing.SubscriberStatus;
import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.listeners.CheckedChangeListener;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice;
import dev.renlalin.wearliveboxremote.util.BindingAdapters;

public class SettingsContentBinding extends SettingsFragmentBinding implements CheckedChangeListener.CheckedChangeCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by resource id. Each number is the view's slot in
     * the bindings array, so slots 10 to 28 here must match the indexes passed to the superclass
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_ads_title, 10);
        sViewsWithIds.put(R.id.delete_ads_content, 11);
        sViewsWithIds.put(R.id.rewarded_ad_title, 12);
        sViewsWithIds.put(R.id.rewarded_ad_content, 13);
        sViewsWithIds.put(R.id.manage_subscription_title, 14);
        sViewsWithIds.put(R.id.manage_subscription_content, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.decoder_ip_address, 17);
        sViewsWithIds.put(R.id.decoder_ip_address_title, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.btnSearch, 20);
        sViewsWithIds.put(R.id.netflix_mode_title, 21);
        sViewsWithIds.put(R.id.haptic_feedback_title, 22);
        sViewsWithIds.put(R.id.scan_at_start_title, 23);
        sViewsWithIds.put(R.id.divider3, 24);
        sViewsWithIds.put(R.id.user_consent_title, 25);
        sViewsWithIds.put(R.id.user_consent_content, 26);
        sViewsWithIds.put(R.id.application_version, 27);
        sViewsWithIds.put(R.id.application_version_title, 28);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Checked-change listeners: 43 (id 1) drives okBackFeedbackSwitch, 44 (id 2) drives
     * hapticFeedbackSwitch and 45 (id 3) drives adsEnabledSwitch, as wired in executeBindings.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback45;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback44;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback43;
    // 0x1: subscriber status, 0x2: selected device, 0x4: callback, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public SettingsContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: 0 is the ScrollView root, 1 to 9 are views with binding tags, and 10 to 28
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private SettingsContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, 0 for subscriber status and 1 for the device,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayoutCompat) bindings[27]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[28]
                , (AppCompatImageButton) bindings[20]
                , (LinearLayoutCompat) bindings[17]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[18]
                , (LinearLayoutCompat) bindings[1]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[10]
                , (View) bindings[16]
                , (View) bindings[19]
                , (View) bindings[24]
                , (AppCompatTextView) bindings[22]
                , (LinearLayoutCompat) bindings[3]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[21]
                , (LinearLayoutCompat) bindings[2]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[12]
                , (SwitchCompat) bindings[6]
                , (SwitchCompat) bindings[5]
                , (SwitchCompat) bindings[7]
                , (AppCompatTextView) bindings[23]
                , (LinearLayoutCompat) bindings[8]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[25]
                );
        this.applicationVersionContent.setTag(null);
        this.decoderIpAddressContent.setTag(null);
        this.deleteAds.setTag(null);
        this.manageSubscription.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardedAd.setTag(null);
        this.hapticFeedbackSwitch.setTag(null);
        this.okBackFeedbackSwitch.setTag(null);
        this.adsEnabledSwitch.setTag(null);
        this.userConsent.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback45 = new CheckedChangeListener(this, 3);
        this.mCallback44 = new CheckedChangeListener(this, 2);
        this.mCallback43 = new CheckedChangeListener(this, 1);
        // Starts with a full rebind, so the first pass reads every value and attaches the switch
        // listeners.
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

    /**
     * Routes a LiveData change by its slot; any slot other than 0 or 1 is ignored and schedules
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceInfo((LiveData<SubscriberStatus>) object, fieldId);
            case 1 :
                return onChangeDevice((LiveData<UPnPDevice>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData update arrives with fieldId 0 and marks subscriber status dirty (0x1). Other ids
     * return false.
     */
    private boolean onChangeDeviceInfo(LiveData<SubscriberStatus> DeviceInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeDeviceInfo but for the device slot, marking 0x2.
     */
    private boolean onChangeDevice(LiveData<UPnPDevice> Device, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, which every mask in executeBindings includes. A new callback therefore re-reads
     * both LiveData sources and the four plain values.
     */
    @Override
    public void setCallback(@Nullable SharedViewModel callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Sets 0x8, which every mask also includes, so everything is re-read and the listeners are
     * reattached.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Each value is read and written under the same mask, so a default such as a null status
     * reaches the views only when its source was re-read. The masks are 0xd for status
     * (0x1|0x4|0x8), 0xe for device (0x2|0x4|0x8) and 0xc for callback values (0x4|0x8). For
     * example, a device update gives 0x2, so only the device is re-read and only the decoder name
     * is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mCallback is read once, so every step of this pass uses the same view model.
        SharedViewModel callback = mCallback;
        SubscriberStatus subscriberStatus = null;
        String appVersion = null;
        UPnPDevice device = null;
        boolean adsEnabled = false;
        boolean hapticFeedback = false;
        boolean okBackFeedback = false;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<SubscriberStatus> subscriberStatusLiveData =
                        (callback != null) ? callback.getSubscriberStatusLiveData() : null;
                // Registering in slot 0 routes later updates of this LiveData to
                // onChangeDeviceInfo. With no callback, null is registered instead.
                updateLiveDataRegistration(0, subscriberStatusLiveData);

                if (subscriberStatusLiveData != null) {
                    subscriberStatus = subscriberStatusLiveData.getValue();
                }
            }

            // With no callback the defaults stay, so the writes below clear the version text and
            // uncheck all three switches.
            if ((dirtyFlags & 0xcL) != 0 && callback != null) {
                adsEnabled = callback.isAdsEnabled();
                appVersion = callback.getAppVersion();
                hapticFeedback = callback.isHapticFeedback();
                okBackFeedback = callback.isOkBackFeedback();
            }

            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<UPnPDevice> deviceLiveData =
                        (callback != null) ? callback.getSelectedDeviceLiveData() : null;
                updateLiveDataRegistration(1, deviceLiveData);

                if (deviceLiveData != null) {
                    device = deviceLiveData.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.applicationVersionContent, appVersion);
            CompoundButtonBindingAdapter.setChecked(this.hapticFeedbackSwitch, hapticFeedback);
            CompoundButtonBindingAdapter.setChecked(this.okBackFeedbackSwitch, okBackFeedback);
            CompoundButtonBindingAdapter.setChecked(this.adsEnabledSwitch, adsEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindDecoderName(this.decoderIpAddressContent, device);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindAdVisibility(this.deleteAds, subscriberStatus);
            BindingAdapters.bindAdVisibility(this.manageSubscription, subscriberStatus);
            BindingAdapters.bindAdVisibility(this.rewardedAd, subscriberStatus);
            BindingAdapters.bindAdVisibility(this.userConsent, subscriberStatus);
        }
        // Listeners are attached after setChecked, so on the first pass, loading the stored values
        // does not call the setters back through the listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.hapticFeedbackSwitch, mCallback44, null);
            CompoundButtonBindingAdapter.setListeners(this.okBackFeedbackSwitch, mCallback43, null);
            CompoundButtonBindingAdapter.setListeners(this.adsEnabledSwitch, mCallback45, null);
        }
    }

    /**
     * Maps the listener id to the view model setter for its switch. With no callback, a toggle
     * changes only the switch itself.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged2(int sourceId , CompoundButton button, boolean isChecked) {
        SharedViewModel callback = mCallback;

        switch(sourceId) {
            case 1: {
                if (callback != null) {
                    callback.setOkBackFeedback(isChecked);
                }
                break;
            }
            case 2: {
                if (callback != null) {
                    callback.setHapticFeedback(isChecked);
                }
                break;
            }
            case 3: {
                if (callback != null) {
                    callback.setAdsEnabled(isChecked);
                }
                break;
            }
        }
    }
}
