/*
 * Drives the device list screen from a SharedViewModel. The device list LiveData feeds the
 * RecyclerView, and the scan state LiveData sets visibility and animation state on the list and on
 * both Lottie views. Dirty bits are 0x1 for a new device list, 0x2 for a new scan state, 0x4 for a
 * new view model and 0x8 for invalidateAll. LiveData emissions arrive through onFieldChange and
 * set their bit. executeBindings then reruns only the branches whose mask matches. This layout
 * fills the end guideline and leaves the start one null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import dev.renlalin.wearliveboxremote.R;

import dev.renlalin.wearliveboxremote.ui.ConnectionState;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

import dev.renlalin.wearliveboxremote.upnp.UPnPDevice;

import java.util.List;

import dev.renlalin.wearliveboxremote.util.BindingAdapters;

public class DeviceListSwappedBinding extends DeviceListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // runtime
  private long mDirtyFlags = -1;

  static {
    // Views reached by id fill slots 4 to 8. Slots 0 to 3 are the root, the loading animation, the
    // animation view and the list, which carry binding tags. That gives the 9 slots passed to
    // mapBindings.
    sViewsWithIds.put(2131362262, 4);
    // R.id.title fills slot 5, which the constructor passes as statusText, not titleText.
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(2131362617, 6);
    sViewsWithIds.put(2131362670, 7);
    sViewsWithIds.put(2131362067, 8);
  }

  public DeviceListSwappedBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DeviceListSwappedBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the count of observed LiveData fields, matching local ids 0 and 1 used by
    // updateLiveDataRegistration and onFieldChange. Slot 4 becomes guidelineEnd while
    // guidelineStart stays null.
    super(bindingComponent, root, 2
        , (AppCompatButton) bindings[8]
        , (RecyclerView) bindings[3]
        , null
        , (Guideline) bindings[4]
        , (LottieAnimationView) bindings[2]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (LottieAnimationView) bindings[1]
        , (AppCompatTextView) bindings[5]
        );
    this.deviceList.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.animationView.setTag(null);
    this.loadingAnimation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 3 is the view model variable and the only one accepted. Any other id returns false.
    if (3 == variableId) {
      setViewModel((SharedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SharedViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies in both masks 0xd and 0xe. A new view model therefore refreshes both the list
      // and the scan state, and re-registers both LiveData.
      mDirtyFlags |= 0x4L;
    }
    // Notifies callbacks registered on this binding that property 3 changed.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the device list LiveData and 1 is the scan state, as registered in
    // executeBindings. Returning true tells the base class a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDevices((LiveData<List<UPnPDevice>>) object, fieldId);
      case 1 :
        return onChangeViewModelScanStatus((LiveData<ConnectionState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDevices(LiveData<List<UPnPDevice>> ViewModelDevices,
      int fieldId) {
    // LiveData changes come in with fieldId 0, so only that id marks the list dirty. Any other id
    // returns false and triggers nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelScanStatus(
      LiveData<ConnectionState> ViewModelScanStatus, int fieldId) {
    // Same rule as the device list: a scan state emission (fieldId 0) sets bit 0x2.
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
    // Reading and zeroing under the lock keeps any bit set by a concurrent setViewModel or
    // emission for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SharedViewModel viewModel = mViewModel;
    List<UPnPDevice> viewModelDevicesGetValue = null;
    LiveData<List<UPnPDevice>> viewModelDevices = null;
    ConnectionState viewModelScanStatusGetValue = null;
    LiveData<ConnectionState> viewModelScanStatus = null;

    // 0xf is the union of all four bits. 0xd is the list, view model and invalidate bits, and 0xe
    // is the scan state, view model and invalidate bits. For example, a scan state emission gives
    // 0x2: 0x2 & 0xd is 0, so the list is skipped, while 0x2 & 0xe is 2, so only the status views
    // update.
    if ((dirtyFlags & 0xfL) != 0) {



        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.devices
                    viewModelDevices = viewModel.getUpnpDevicesLiveData();
                }
                // Registers slot 0 on whatever LiveData the view model returns now, moving the
                // observer off any earlier one. A null view model passes null, which ends
                // observation. Emissions reach onFieldChange only once a LifecycleOwner is set on
                // the binding.
                updateLiveDataRegistration(0, viewModelDevices);


                if (viewModelDevices != null) {
                    // read viewModel.devices.getValue()
                    viewModelDevicesGetValue = viewModelDevices.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.scanStatus
                    viewModelScanStatus = viewModel.getUpnpScanStateLiveData();
                }
                // Same registration for slot 1, so a replaced scan state LiveData stops driving
                // this binding.
                updateLiveDataRegistration(1, viewModelScanStatus);


                if (viewModelScanStatus != null) {
                    // read viewModel.scanStatus.getValue()
                    viewModelScanStatusGetValue = viewModelScanStatus.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The list receives null when the view model, its LiveData or the current value is null.
        BindingAdapters.bindDevicesList(this.deviceList, viewModelDevicesGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // All three views take visibility from the same scan state, and both animations also take
        // their play state from it, so they change together.
        BindingAdapters.bindStatusVisibility(this.deviceList, viewModelScanStatusGetValue);
        BindingAdapters.bindStatusVisibility(this.animationView, viewModelScanStatusGetValue);
        BindingAdapters.bindAnimationState(this.animationView, viewModelScanStatusGetValue);
        BindingAdapters.bindStatusVisibility(this.loadingAnimation, viewModelScanStatusGetValue);
        BindingAdapters.bindAnimationState(this.loadingAnimation, viewModelScanStatusGetValue);
    }
  }
}
