/*
 * Keeps the header's title, avatar and loading animation in step with a subscriber-status LiveData
 * taken from the shared view model. setCallback stores the view model and requests a pass.
 * executeBindings then asks it for the LiveData, registers that LiveData as local field 0, and
 * hands its current value to BindingAdapters.bindSubscriberState for each of the three views.
 * Later emissions come back through onFieldChange, which sets bit 0 and lets the base class
 * schedule the next pass, so all three views are refreshed from one value each time.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public class NavigationHeaderBindingImpl extends NavigationHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The guidelines, tv_decoder, spinner and btnSearch are found by id into slots 4 to 8.
        // Slots 0 to 3 hold the root, animation, avatar and title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.guideline_vertical_100, 4);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.guideline_horizontal_100, 5);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.tv_decoder, 6);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.spinner, 7);
        sViewsWithIds.put(dev.renlalin.wearliveboxremote.R.id.btnSearch, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NavigationHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NavigationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the status LiveData. Slot 8
        // (btnSearch) becomes closeButton, and slot 7 becomes the device spinner.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (dev.renlalin.boxremote.ui.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Tags are cleared only on the views outside sViewsWithIds: title, root, avatar and
        // animation.
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.loadingAnimation.setTag(null);
        setRootTag(root);
        markDirty();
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

    public void markDirty() {
        synchronized(this) {
            // Sets the full-rebind bit. Because executeBindings tests the mask 0x7, this bit
            // triggers the same work as a status or callback change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData<dev.renlalin.boxremote.billing.SubscriberStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LiveData<dev.renlalin.boxremote.billing.SubscriberStatus> Data, int fieldId) {
        // Only field id 0 sets bit 0 and returns true, which makes the base class request a
        // rebind. Any other id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCallback(@Nullable SharedViewModel Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // ORs in bit 1 on top of whatever is pending, so the next pass fetches the LiveData
            // from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dev.renlalin.wearliveboxremote.ui.SharedViewModel callback = mCallback;
        dev.renlalin.boxremote.billing.SubscriberStatus androidxDatabindingViewDataBindingSafeUnboxDataGetValue = null;
        LiveData<dev.renlalin.boxremote.billing.SubscriberStatus> data = null;

        // All three bits lead here, so a new callback, a new status value or a full rebind each
        // re-read the LiveData. Example: setCallback on an idle binding leaves the flags at 0x2;
        // 0x2 & 0x7 is nonzero, so the views get the LiveData's current value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (callback != null) {
                    data = callback.getSubscriberStatusLiveData();
                }
                // Runs even when data is null, which drops any LiveData registered for an earlier
                // view model. A non-null LiveData is observed from then on.
                updateLiveDataRegistration(0, data);


                // With no callback or no LiveData the status stays null, and null is still passed
                // to all three adapters.
                if (data != null) {
                    androidxDatabindingViewDataBindingSafeUnboxDataGetValue = data.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            dev.renlalin.wearliveboxremote.util.BindingAdapters.bindSubscriberState(this.titleView, androidxDatabindingViewDataBindingSafeUnboxDataGetValue);
            dev.renlalin.wearliveboxremote.util.BindingAdapters.bindSubscriberState(this.avatarView, androidxDatabindingViewDataBindingSafeUnboxDataGetValue);
            dev.renlalin.wearliveboxremote.util.BindingAdapters.bindSubscriberState(this.loadingAnimation, androidxDatabindingViewDataBindingSafeUnboxDataGetValue);
        }
    }
    // bit 0: subscriber status changed, bit 1: callback changed, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
