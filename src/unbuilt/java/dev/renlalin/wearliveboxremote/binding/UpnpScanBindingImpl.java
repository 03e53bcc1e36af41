/*
 * Keeps the UPnP scan screen in sync with a SharedViewModel by observing its device-list LiveData
 * and its scan-state LiveData. Each bit in dirtyFlags records one kind of change: 0x1 for the
 * device list, 0x2 for the scan state, 0x4 for a new view model and 0x8 for full invalidation.
 * Notifications and setters only set bits and request a rebind. executeBindings then takes and
 * clears the bits and passes fresh values to BindingAdapters, updating only the views whose inputs
 * changed.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import dev.renlalin.wearliveboxremote.ui.ConnectionState;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;
import dev.renlalin.wearliveboxremote.upnp.UPnPDevice;
import dev.renlalin.wearliveboxremote.util.BindingAdapters;

import java.util.List;

public class UpnpScanBindingImpl extends UpnpScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, the views can be located only through the binding tags set on them in the
     * layout.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;
    // holds a single long ( by default is -1 )
    private long dirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UpnpScanBindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // 6 is the size of the mapped-view array: slot 0 holds the root layout, and slots 1 to 5
        // hold the two animations, the two text views and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includes, viewIds));
    }

    /**
     * receives a DataBindingComponent that is used for binding adapters
     * receives an array of the Views mapped from the layout
     */
    private UpnpScanBindingImpl(DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        // 2 observable fields: local id 0 is the device-list LiveData and id 1 is the scan-state
        // LiveData, the same ids used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (LottieAnimationView) bindings[2]
                , (LottieAnimationView) bindings[1]
                , (AppCompatTextView) bindings[4]
        );

        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.statusText.setTag(null);
        this.progressAnimation.setTag(null);
        this.secondaryAnimation.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        // Sets dirtyFlags to 0x8 and schedules the first pass, so both the list and the status
        // views are bound once.
        invalidateAll();
    }

    /**
     * check if any bindings is dirty
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ) {
            return dirtyFlags != 0 ;

        }
    }


    /** for field change notifications
     */
    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch ( localFieldId ) {
            case 0 :
                // A true result from either handler tells the base class that the change needs a
                // rebind.
                return onChangeDevices((LiveData<List<UPnPDevice>>) object, fieldId);
            case 1 :
                return onChangeState((LiveData<ConnectionState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDevices(LiveData<List<UPnPDevice>> LiveData, int fieldId) {
        // 0 stands for "all fields"
        if (fieldId == 0) {
            synchronized (this) {
                // Sets only the device-list bit, so the next pass leaves the status views alone.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeState(LiveData<ConnectionState> LiveData, int fieldId) {
        // 0 stands for "all fields"
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable SharedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized ( this ) {
            // 0x4 falls inside both the 0xd and 0xe masks, so a new model refreshes the list and
            // every status view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged ( 3 );
        super.requestRebind ( );
    }

    /**
     * Marks every binding expression as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized ( this ) {
            // Assigns instead of OR-ing: 0x8 alone already matches both masks, which makes any
            // older bits redundant.
            dirtyFlags = 0x8L ;
        }
        requestRebind ( ) ;
    }

    /**
     * Pushes the device list and the scan state of the view model
     * to the views through the BindingAdapters class.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;

        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized ( this ) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        SharedViewModel shareViewModel = this.viewModel ;
        // initialize a nullable connection state
        ConnectionState stateUiModel = null ;
        // initialize a nullable list of Devices
        List<UPnPDevice> devicesUiModel = null ;


        if (( dirtyFlagsLocal & 0xfL ) != 0) {
            // 0xd combines 0x1, 0x4 and 0x8, so the list is re-read when its LiveData fired, when
            // the model changed or when everything was invalidated.
            if (( dirtyFlagsLocal & 0xdL ) != 0) {
                LiveData<List<UPnPDevice>> devicesLiveData = ( shareViewModel != null ) ? shareViewModel.getUpnpDevicesLiveData ( ) : null ;
                // Re-registers observation under local id 0 for the current LiveData. A null model
                // gives a null LiveData, and the adapter then receives a null list.
                updateLiveDataRegistration(0, devicesLiveData);
                devicesUiModel = ( devicesLiveData != null ) ? devicesLiveData.getValue() : null ;
            }

            // 0xe combines 0x2, 0x4 and 0x8. For example, a state-only change leaves 0x2: 0x2 &
            // 0xd is 0, so the list is skipped, while 0x2 & 0xe is 2.
            if (( dirtyFlagsLocal & 0xeL ) != 0) {
                // the displayed loader and the animated assets depend on the scan state
                LiveData<ConnectionState> stateLiveData = ( shareViewModel != null ) ? shareViewModel.getUpnpScanStateLiveData ( )
                        : null;
                updateLiveDataRegistration(1, stateLiveData);
                if (stateLiveData != null) {
                    stateUiModel = stateLiveData.getValue();
                }
            }
        }
        if (( dirtyFlagsLocal & 0xdL ) != 0) {
            BindingAdapters.bindDevicesList(this.recyclerView, devicesUiModel);

        }
        if (( dirtyFlagsLocal & 0xeL ) != 0) {
            // All five views follow the scan state, and the two animations also take their
            // playback state from it.
            BindingAdapters.bindStatusVisibility(this.recyclerView, stateUiModel);
            BindingAdapters.bindStatusVisibility(this.statusText, stateUiModel);
            BindingAdapters.bindStatusVisibility(this.progressAnimation, stateUiModel);
            BindingAdapters.bindAnimationState(this.progressAnimation, stateUiModel);
            BindingAdapters.bindStatusVisibility(this.secondaryAnimation, stateUiModel);
            BindingAdapters.bindAnimationState(this.secondaryAnimation, stateUiModel);
            BindingAdapters.bindStatusVisibility(this.titleText, stateUiModel);
        }
    }
}
