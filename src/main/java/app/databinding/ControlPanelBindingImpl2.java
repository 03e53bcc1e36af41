/*
 * Binds a scrolling settings screen to a SharedViewModel and sends switch changes back to it. The
 * bound views are a title text filled with the app version, three switches filled from model
 * flags, a device-name view, and four views whose visibility follows the subscriber status. Bits
 * in mDirtyFlags record what changed: 0x1 the status LiveData, 0x2 the device LiveData, 0x4 a new
 * view model and 0x8 a full invalidation. setViewModel and the LiveData observers set bits and
 * request a rebind, and executeBindings later reads and clears the bits to choose which views to
 * refresh.
 */
package app.databinding;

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

import dev.renlalin.wearliveboxremote.util.BindingAdapters;
import dev.renlalin.boxremote.billing.SubscriberStatus;
import dev.renlalin.wearliveboxremote.listeners.CheckedChangeListener;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice;

public class ControlPanelBindingImpl2 extends SettingsBinding implements CheckedChangeListener.CheckedChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 10 to 31; slot 0 is the root, and slots 1 to 9 hold the
        // views bound in executeBindings, which are not listed here.
        sViewsWithIds.put(2131362153, 10);
        sViewsWithIds.put(2131362152, 11);
        sViewsWithIds.put(2131362675, 12);
        sViewsWithIds.put(2131362674, 13);
        sViewsWithIds.put(2131362362, 14);
        sViewsWithIds.put(2131362361, 15);
        sViewsWithIds.put(2131362171, 16);
        sViewsWithIds.put(2131362145, 17);
        sViewsWithIds.put(2131362147, 18);
        sViewsWithIds.put(2131362172, 19);
        sViewsWithIds.put(2131362069, 20);
        sViewsWithIds.put(2131362273, 21);
        sViewsWithIds.put(2131362275, 22);
        sViewsWithIds.put(2131362274, 23);
        sViewsWithIds.put(2131362606, 24);
        sViewsWithIds.put(2131362270, 25);
        sViewsWithIds.put(2131362695, 26);
        sViewsWithIds.put(2131362173, 27);
        sViewsWithIds.put(2131362849, 28);
        sViewsWithIds.put(2131362848, 29);
        sViewsWithIds.put(2131361979, 30);
        sViewsWithIds.put(2131361981, 31);
    }

    @NonNull
    private final ScrollView mboundView0;

    /**
     * One listener per switch; each forwards to onItemCheckedChanged with its own source id, 1, 2
     * or 3.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCheckedCallback2;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCheckedCallback3;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCheckedCallback1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public ControlPanelBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root at 0, the nine bound views at 1 to 9 and the 22 id-mapped views at 10
        // to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private ControlPanelBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which executeBindings uses for
        // the status LiveData and the device LiveData.
        super(bindingComponent, root, 2,
                (LinearLayoutCompat) bindings[30],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[31],
                (AppCompatImageButton) bindings[20],
                (LinearLayoutCompat) bindings[17],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[18],
                (LinearLayoutCompat) bindings[1],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[10],
                (View) bindings[16],
                (View) bindings[19],
                (View) bindings[27],
                (AppCompatTextView) bindings[25],
                (LinearLayoutCompat) bindings[21],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[22],
                (LinearLayoutCompat) bindings[3],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[24],
                (LinearLayoutCompat) bindings[2],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[12],
                (SwitchCompat) bindings[6],
                (SwitchCompat) bindings[5],
                (SwitchCompat) bindings[7],
                (AppCompatTextView) bindings[26],
                (LinearLayoutCompat) bindings[8],
                (AppCompatTextView) bindings[29],
                (AppCompatTextView) bindings[28]);

        // Clears the tags on the bound views and the root once mapBindings has located them.
        this.incRemoteSelect.setTag(null);
        this.incRemoteSelect2.setTag(null);
        this.incTitle.setTag(null);
        this.row02.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.row01.setTag(null);
        this.switch1.setTag(null);
        this.switch2.setTag(null);
        this.switch3.setTag(null);
        this.row03.setTag(null);

        setRootTag(root);
        // listeners
        mCheckedCallback2 = new CheckedChangeListener(this, 2);
        mCheckedCallback3 = new CheckedChangeListener(this, 3);
        mCheckedCallback1 = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone runs every section of executeBindings, because each mask tested there
            // (0xd, 0xc, 0xe and 0x8) contains it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the BR id of the view model variable
        if (3 == variableId) {
            setViewModel((SharedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SharedViewModel viewModel) {
        // Stores the model, sets bit 0x4, tells property observers that variable 3 changed and
        // schedules executeBindings. The model is read again there, so setting null clears the
        // bound values and drops both LiveData observers.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the status LiveData
        // and 1 the device LiveData. Returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelStatus((LiveData<SubscriberStatus>) object, fieldId);
            case 1:
                return onChangeModelDevice((LiveData<UPnPDevice>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means that the whole observed value changed
    private boolean onChangeModelStatus(LiveData<SubscriberStatus> ModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 is matched only by mask 0xd, so the status LiveData is read again and the
                // four visibility bindings run again.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDevice(LiveData<UPnPDevice> ModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 is matched only by mask 0xe, so only the device name is bound again.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while binding
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedViewModel viewModel = this.viewModel;
        SubscriberStatus modelStatusValue = null;
        boolean modelPinEnabledGetPinEnabled = false;
        boolean modelConfirmEnabledGetConfirmEnabled = false;
        UPnPDevice modelDeviceValue = null;
        String modelVersionNameGetVersionName = null;
        boolean modelHapticEnabledGetHapticEnabled = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers a status change, a new model or an invalidation. Registering slot 0
            // again moves the observer to the current model's LiveData, or removes it when the
            // model or the LiveData is null, which leaves modelStatusValue null.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<SubscriberStatus> modelStatus = null;
                if (viewModel != null) {
                    modelStatus = viewModel.getSubscriberStatusLiveData();
                }
                updateLiveDataRegistration(0, modelStatus);
                if (modelStatus != null) {
                    modelStatusValue = modelStatus.getValue();
                }
            }
            // Mask 0xc covers a new model or an invalidation. These getters are not observed, so a
            // change inside the model shows only after setViewModel or invalidateAll; with a null
            // model the switches get false and the title gets null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                modelHapticEnabledGetHapticEnabled = viewModel.isHapticFeedback();
                modelVersionNameGetVersionName = viewModel.getAppVersion();
                modelPinEnabledGetPinEnabled = viewModel.isAdsEnabled();
                modelConfirmEnabledGetConfirmEnabled = viewModel.isOkBackFeedback();
            }
            // Example: a device change sets only 0x2. It enters this block but skips the two
            // above, because 0x2 & 0xd and 0x2 & 0xc are both 0.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<UPnPDevice> modelDevice = null;
                if (viewModel != null) {
                    modelDevice = viewModel.getSelectedDeviceLiveData();
                }
                updateLiveDataRegistration(1, modelDevice);
                if (modelDevice != null) {
                    modelDeviceValue = modelDevice.getValue();
                }
            }
        }
        // Checked states are set before the listeners below, so on the first pass, when both
        // sections run, setting them fires no callback.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.incTitle, modelVersionNameGetVersionName);
            // switch1 reads isAdsEnabled, switch2 reads isOkBackFeedback and switch3 reads
            // isHapticFeedback; the listeners attached below call the matching setters.
            CompoundButtonBindingAdapter.setChecked(this.switch1, modelPinEnabledGetPinEnabled);
            CompoundButtonBindingAdapter.setChecked(this.switch2, modelConfirmEnabledGetConfirmEnabled);
            CompoundButtonBindingAdapter.setChecked(this.switch3, modelHapticEnabledGetHapticEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindDecoderName(this.incRemoteSelect2, modelDeviceValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindAdVisibility(this.incRemoteSelect, modelStatusValue);
            BindingAdapters.bindAdVisibility(this.row02, modelStatusValue);
            BindingAdapters.bindAdVisibility(this.row01, modelStatusValue);
            BindingAdapters.bindAdVisibility(this.row03, modelStatusValue);
        }
        // Listeners are attached only on invalidation, not when the model is replaced. They read
        // this.viewModel when an event fires, so they follow a new model without being attached
        // again.
        if ((dirtyFlags & 0x8L) != 0) {
            // switch1 gets source id 2, switch2 gets id 1 and switch3 gets id 3, matching the
            // cases in onItemCheckedChanged.
            CompoundButtonBindingAdapter.setListeners(this.switch1, mCheckedCallback2, null);
            CompoundButtonBindingAdapter.setListeners(this.switch2, mCheckedCallback1, null);
            CompoundButtonBindingAdapter.setListeners(this.switch3, mCheckedCallback3, null);
        }
    }

    /**
     * Called by the three listeners with their source id and the new checked state. With no model
     * set the change is ignored, and an id other than 1, 2 or 3 does nothing.
     */
    @Override
    public final void onItemCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        switch (sourceId) {
            case 2: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setAdsEnabled(callbackArg_1);
                }
                break;
            }
            case 3: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setHapticFeedback(callbackArg_1);
                }
                break;
            }
            case 1: {
                SharedViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setOkBackFeedback(callbackArg_1);
                }
                break;
            }
        }
    }
}
