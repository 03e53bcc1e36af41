/*
 * Keeps three views of the device detail screen in step with the view model's subscriber status
 * LiveData. A new model, a change in the observed LiveData or a full invalidation each set a dirty
 * bit. executeBindings then fetches the LiveData from the model, moves the observer onto it, reads
 * its current value and hands that value to BindingAdapters for the title, avatar and loading
 * animation. Because registration happens inside executeBindings, the observed source always
 * follows the model currently set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import dev.renlalin.boxremote.billing.SubscriberStatus;
import dev.renlalin.wearliveboxremote.util.BindingAdapters;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

import dev.renlalin.boxremote.ui.CircleImageView;

public class DeviceDetailBindingImpl extends DeviceDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id fill slots 4 to 8. Slots 0 to 3 are the views whose tags the constructor
   * clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();;

  static {
    sViewsWithIds.put(2131362263, 4);
    sViewsWithIds.put(2131362253, 5);
    sViewsWithIds.put(2131362840, 6);
    sViewsWithIds.put(2131362742, 7);
    sViewsWithIds.put(2131362069, 8);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the LiveData value changed, 0x2 a new view model and 0x4 a full rebind. Starting
   * at -1 marks everything pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  public DeviceDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount 1 reserves local field 0 for the subscriber status LiveData. Argument order
    // differs from slot order: for example, backButton comes from slot 8 and the loading animation
    // from slot 1.
    super(bindingComponent, root, 1
        , (AppCompatImageButton) bindings[8]
        , (Guideline) bindings[5]
        , (Guideline) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (CircleImageView) bindings[2]
        , (AppCompatSpinner) bindings[7]
        , (LottieAnimationView) bindings[1]
        , (AppCompatTextView) bindings[6]
        );
    this.titleText.setTag(null);
    // The root layout is held only in this subclass. Its tag is cleared like those of the three
    // bound views.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarImage.setTag(null);
    this.loadingAnimation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 outright; the full pass reads everything, so earlier bits need not survive.
        mDirtyFlags = 0x4L;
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
      // Variable id 3 is the view model; any other id returns false.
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
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass fetch the LiveData from this model, so observation moves to
      // the new model's status.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only registered observable, the subscriber status LiveData; other ids
    // report no change.
    switch (localFieldId) {
      case 0 :
        return onLiveDataChanged((LiveData<SubscriberStatus>) object, fieldId);
    }
    return false;
  }
  private boolean onLiveDataChanged(LiveData<SubscriberStatus> LiveData, int fieldId) {
    // Field id 0 means the LiveData value as a whole changed. After marking 0x1, returning true
    // tells the base class that a rebind is needed.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    dev.renlalin.boxremote.billing.SubscriberStatus viewModelSubscriberStatusGetValue = null;
    androidx.lifecycle.LiveData<dev.renlalin.boxremote.billing.SubscriberStatus> viewModelSubscriberStatus = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copies and clears the flags under the lock, so updates arriving during this pass set bits
      // for a fresh pass.
      mDirtyFlags = 0;
    }
    dev.renlalin.wearliveboxremote.ui.SharedViewModel viewModel = this.viewModel;
    // Mask 0x7 covers all three bits, so every pass with any flag set enters this block. For
    // example, flags of 0x1 after a LiveData emission still re-read the model's LiveData and its
    // value.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.subscriberStatus
          viewModelSubscriberStatus = viewModel.getSubscriberStatusLiveData();
        }
        // Called even with null. With no model, the observer is dropped from any earlier LiveData;
        // with a model, it moves to the current one, so old sources stop triggering rebinds.
        updateLiveDataRegistration(0, viewModelSubscriberStatus);

        if (viewModelSubscriberStatus != null) {
          // read viewModel.subscriberStatus.getValue()
          viewModelSubscriberStatusGetValue = viewModelSubscriberStatus.getValue();
        }
    }
    // Uses the same mask, so the three adapters run on every such pass. They receive null when
    // there is no model or no value yet.
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapters.bindSubscriberState(this.titleText, viewModelSubscriberStatusGetValue);
      BindingAdapters.bindSubscriberState(this.avatarImage, viewModelSubscriberStatusGetValue);
      BindingAdapters.bindSubscriberState(this.loadingAnimation, viewModelSubscriberStatusGetValue);
    }
  }
}
