/*
 * Drives a device list screen with a title from a SharedViewModel. The device list LiveData fills
 * the RecyclerView, and the scan state LiveData controls visibility and animation of the list and
 * both Lottie views. Bit 0x1 marks a new list, 0x2 a new scan state, 0x4 a new view model and 0x8
 * invalidateAll. onFieldChange turns emissions into bits, and executeBindings updates only the
 * views whose mask is hit. Unlike the swapped variant, this layout fills the start guideline and
 * leaves the end one null.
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

public class DeviceListWithTitleBinding extends DeviceListBinding {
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
    // Slots 4 to 8 come from these ids. Slots 1 to 3 hold the tagged loading animation, animation
    // view and list, and slot 0 holds the root, for 9 slots in total.
    sViewsWithIds.put(2131362251, 4);
    // R.id.title fills slot 5, and that slot is passed as statusText.
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(2131362617, 6);
    sViewsWithIds.put(2131362670, 7);
    sViewsWithIds.put(2131362067, 8);
  }

  public DeviceListWithTitleBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DeviceListWithTitleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves the two LiveData observer slots used below. Slot 4 becomes guidelineStart and
    // guidelineEnd is null, the reverse of DeviceListSwappedBinding.
    super(bindingComponent, root, 2
        , (AppCompatButton) bindings[8]
        , (RecyclerView) bindings[3]
        , (Guideline) bindings[4]
        , null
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
    // Only id 3, the view model, is handled. Other ids report false.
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
      // OR-ing in 0x4 keeps bits already pending. 0x4 matches both 0xd and 0xe, so both branches
      // rerun.
      mDirtyFlags |= 0x4L;
    }
    // Tells callbacks on this binding that property 3, the view model, changed.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is the devices LiveData and id 1 the scan state. An unknown id returns false, so no
    // rebind is requested.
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
    // A LiveData emission is reported with fieldId 0, and only that sets bit 0x1. Any other value
    // is ignored.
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
    // A scan state emission sets bit 0x2, which only mask 0xe picks up.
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
    // Taking the bits and zeroing them together means a change during this pass is not lost and
    // causes a further pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SharedViewModel viewModel = mViewModel;
    List<UPnPDevice> viewModelDevicesGetValue = null;
    LiveData<List<UPnPDevice>> viewModelDevices = null;
    ConnectionState viewModelScanStatusGetValue = null;
    LiveData<ConnectionState> viewModelScanStatus = null;

    // For example, a new device list gives 0x1. 0x1 & 0xd is 1, so the list is read and bound,
    // while 0x1 & 0xe is 0, so the visibility and animations are left as they were.
    // invalidateAll's 0x8 hits both masks.
    if ((dirtyFlags & 0xfL) != 0) {



        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.devices
                    viewModelDevices = viewModel.getUpnpDevicesLiveData();
                }
                // Re-registering each pass follows a replaced LiveData. With a null view model,
                // null is registered and observation of slot 0 stops. A LifecycleOwner must be set
                // on the binding for emissions to arrive.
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
                // Same for slot 1. The value read next is null if the LiveData is missing or holds
                // nothing yet.
                updateLiveDataRegistration(1, viewModelScanStatus);


                if (viewModelScanStatus != null) {
                    // read viewModel.scanStatus.getValue()
                    viewModelScanStatusGetValue = viewModelScanStatus.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Receives the current list, or null when there is no view model or no value.
        BindingAdapters.bindDevicesList(this.deviceList, viewModelDevicesGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // One scan state drives the visibility of all three views and the play state of both
        // animations, so they switch together.
        BindingAdapters.bindStatusVisibility(this.deviceList, viewModelScanStatusGetValue);
        BindingAdapters.bindStatusVisibility(this.animationView, viewModelScanStatusGetValue);
        BindingAdapters.bindAnimationState(this.animationView, viewModelScanStatusGetValue);
        BindingAdapters.bindStatusVisibility(this.loadingAnimation, viewModelScanStatusGetValue);
        BindingAdapters.bindAnimationState(this.loadingAnimation, viewModelScanStatusGetValue);
    }
  }
}
