/*
 * Binds the device list screen to a SharedViewModel by watching two of its LiveData values, the
 * device list and the scan state. setViewModel and each LiveData change set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, re-reads only the
 * values whose bits are set, re-registers the observers on the current LiveData, and passes the
 * values to BindingAdapters. The device list goes to the RecyclerView, and the scan state goes to
 * every bound view and to both animations.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import dev.renlalin.wearliveboxremote.util.BindingAdapters;

import com.airbnb.lottie.LottieAnimationView;

import dev.renlalin.wearliveboxremote.upnp.UPnPDevice;

import java.util.List;

import dev.renlalin.wearliveboxremote.ui.ConnectionState;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public class DeviceListBindingImpl extends DeviceListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is used: every view here is bound by expression, and the constructor clears each
     * one's tag after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty bits: 0x1 devices, 0x2 scan status, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public DeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for the device LiveData and slot 1 for the
        // scan state, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (LottieAnimationView) bindings[2]
            , (LottieAnimationView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.deviceList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.leftAnimation.setTag(null);
        this.rightAnimation.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass, since both masks tested in executeBindings,
                // 0xd and 0xe, include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SharedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps any bits a pending LiveData change already set; both branches of the pass
            // run because 0x4 is in both 0xd and 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeControllerViewModelDevices((LiveData<List<UPnPDevice>>) object, fieldId);
            case 1 :
                return onChangeControllerViewModelStatusApp((LiveData<ConnectionState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerViewModelDevices(LiveData<List<UPnPDevice>> controllerViewModelDevices, int fieldId) {
        // 0 stands for any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerViewModelStatusApp(LiveData<ConnectionState> controllerViewModelStatusApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<UPnPDevice> controllerViewModelDevicesGet = null;
        LiveData<List<UPnPDevice>> controllerViewModelDevices = null;
        LiveData<ConnectionState> controllerViewModelStatusApp = null;
        SharedViewModel viewModel = this.viewModel;
        ConnectionState controllerViewModelStatusAppGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the device bit, the model bit and the full bit. For a device list
            // emission mDirtyFlags is 0x1: 0x1 & 0xd is 1, but 0x1 & 0xe is 0, so only the list is
            // re-read and rebound.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    controllerViewModelDevices = viewModel.getUpnpDevicesLiveData();
                }
                // Runs even when the model is null, passing null, which drops any observer left on
                // an old model's LiveData; a null model thus leaves a null list for the adapter.
                updateLiveDataRegistration(0, controllerViewModelDevices);

                if (controllerViewModelDevices != null) {
                    controllerViewModelDevicesGet = controllerViewModelDevices.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        controllerViewModelStatusApp = viewModel.getUpnpScanStateLiveData();
                    }
                    // Slot 1 now observes the current model's scan state, or nothing when the
                    // model is null.
                    updateLiveDataRegistration(1, controllerViewModelStatusApp);

                    if (controllerViewModelStatusApp != null) {
                        controllerViewModelStatusAppGet = controllerViewModelStatusApp.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives null whenever the model or its LiveData value is null.
            BindingAdapters.bindDevicesList(this.deviceList, controllerViewModelDevicesGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Each view gets the same scan state; the two animations also get bindAnimationState
            // after their visibility call.
            BindingAdapters.bindStatusVisibility(this.deviceList, controllerViewModelStatusAppGet);
            BindingAdapters.bindStatusVisibility(this.titleText, controllerViewModelStatusAppGet);
            BindingAdapters.bindStatusVisibility(this.leftAnimation, controllerViewModelStatusAppGet);
            BindingAdapters.bindAnimationState(this.leftAnimation, controllerViewModelStatusAppGet);
            BindingAdapters.bindStatusVisibility(this.rightAnimation, controllerViewModelStatusAppGet);
            BindingAdapters.bindAnimationState(this.rightAnimation, controllerViewModelStatusAppGet);
            BindingAdapters.bindStatusVisibility(this.footerText, controllerViewModelStatusAppGet);
        }
    }
}
