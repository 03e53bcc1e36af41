/*
 * Concrete binding for the functions layout that turns taps on five buttons (power, rewind,
 * play/pause, forward, mute) into SharedViewModel commands. Each of these buttons gets a
 * ClickListener and a LongClickListener built with a numeric source id. Those listeners call back
 * onClicked or onLongClicked here, which switch on the id, resolve the matching command string
 * from resources and pass it, with the tapped view, to the current command listener.
 * executeBindings attaches the listeners only when the 0x2 flag set by invalidateAll is present,
 * and the constructor calls invalidateAll, so registration happens on the first binding pass. The
 * volume and channel buttons are mapped but receive no listeners here.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.listeners.ClickListener;
import dev.renlalin.wearliveboxremote.listeners.LongClickListener;

public class FunctionsFragmentBindingImpl extends FunctionsFragmentBinding implements LongClickListener.LongClickCallback, ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These numbers are array slots for views that have ids but no bindings. Slots 1 to 5 are the
    // five command buttons, which are found through their binding tags instead, and slot 0 is the
    // root.
    sViewsWithIds.put(R.id.volumeLayout, 6);
    sViewsWithIds.put(R.id.btnVolUp, 7);
    sViewsWithIds.put(R.id.imgVolume, 8);
    sViewsWithIds.put(R.id.btnVolDown, 9);
    sViewsWithIds.put(R.id.channelLayout, 10);
    sViewsWithIds.put(R.id.btnChannelUp, 11);
    sViewsWithIds.put(R.id.imgChannel, 12);
    sViewsWithIds.put(R.id.btnChannelDown, 13);
  }

  // listeners; each one's number is the source id passed back to the callbacks below
  private final android.view.View.OnLongClickListener mCallback8;
  private final android.view.View.OnLongClickListener mCallback6;
  private final android.view.View.OnLongClickListener mCallback4;
  private final android.view.View.OnLongClickListener mCallback2;
  private final android.view.View.OnLongClickListener mCallback10;
  /**
   * Click ids are odd and long-click ids are even, so each button's pair is adjacent: power 1/2,
   * rewind 3/4, play/pause 5/6, forward 7/8, mute 9/10.
   */
  private final android.view.View.OnClickListener mCallback9;
  private final android.view.View.OnClickListener mCallback7;
  private final android.view.View.OnClickListener mCallback5;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback1;
  /**
   * Every bit is set at construction. The constructor's invalidateAll replaces this with 0x2
   * before any binding pass reads it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Nullable
  private final ConstraintLayout mboundView0;

  public FunctionsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root at 0, the five tagged buttons at 1 to 5 and the eight id-mapped views at
    // 6 to 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FunctionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not the slot order. For example,
    // btnChannelDown comes first from slot 13, and btnPower comes seventh from slot 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
    );
    // Clears the tags that located these five buttons during mapping. The id-mapped views were
    // found by id and need no clearing.
    this.btnForward.setTag(null);
    this.btnRewind.setTag(null);
    this.btnMute.setTag(null);
    this.btnPlayPause.setTag(null);
    this.btnPower.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view later.
    setRootTag(root);
    // listeners
    mCallback8 = new LongClickListener(this, 8);
    // Each listener holds this binding as its callback. The second argument is the sourceId it
    // passes back to onLongClicked or onClicked.
    mCallback6 = new LongClickListener(this, 6);
    mCallback4 = new LongClickListener(this, 4);
    mCallback2 = new LongClickListener(this, 2);
    mCallback10 = new LongClickListener(this, 10);
    mCallback9 = new ClickListener(this, 9);
    mCallback7 = new ClickListener(this, 7);
    mCallback5 = new ClickListener(this, 5);
    mCallback3 = new ClickListener(this, 3);
    mCallback1 = new ClickListener(this, 1);
    // This call must come after the listeners are created, because it schedules the pass that
    // attaches them to the buttons.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
        // Plain assignment rather than OR, so a pending 0x1 from setCommandListener is replaced.
        // executeBindings tests only 0x2.
        mDirtyFlags = 0x2L;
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
    // 3 is the id setCommandListener notifies.
    if (3 == variableId) {
      // A variable that is not a SharedViewModel throws ClassCastException here; null is accepted
      // and clears the listener.
      setCommandListener((dev.renlalin.wearliveboxremote.ui.SharedViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setCommandListener(@Nullable dev.renlalin.wearliveboxremote.ui.SharedViewModel CommandListener) {
    // The listener is read at tap time, not in executeBindings, so a new listener takes effect on
    // the next tap even before the rebind runs.
    this.mCommandListener = CommandListener;
    synchronized (this) {
      // 0x1 marks the listener as changed. It makes hasPendingBindings true, but executeBindings
      // attaches nothing for it.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding under property id 3, the same id that setVariable
    // accepts.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean onLongClicked(int sourceId , android.view.View callbackArg_0) {
    // A sourceId with no case leaves result false, so the long press is reported as not consumed.
    boolean result = false;
    boolean commandListenerJavaLangObjectNull = false;
    dev.renlalin.wearliveboxremote.ui.SharedViewModel commandListener = null;

        switch(sourceId) {
            case 2:
                {
                    commandListener = mCommandListener;
                    // Despite its name, the flag is true when a listener is present.
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        // The command string is resolved through the button's resources on each
                        // press. The listener's boolean return decides whether the long press is
                        // consumed.
                        result = commandListener.onCommandLongClick(callbackArg_0, btnPower.getResources().getString(R.string.command_power));
                    }
                    else {
                        result = false;
                    }
                    break;
                }
            case 4:
                {
                    commandListener = mCommandListener;
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        // Same pattern as case 2: the id selects both the button and its command
                        // string, so for example id 4 sends command_rewind.
                        result = commandListener.onCommandLongClick(callbackArg_0, btnRewind.getResources().getString(R.string.command_rewind));
                    }
                    else {
                        result = false;
                    }
                    break;
                }
            case 6:
                {
                    commandListener = mCommandListener;
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        result = commandListener.onCommandLongClick(callbackArg_0, btnPlayPause.getResources().getString(R.string.command_play_pause));
                    }
                    else {
                        result = false;
                    }
                    break;
                }
            case 8:
                {
                    commandListener = mCommandListener;
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        result = commandListener.onCommandLongClick(callbackArg_0, btnForward.getResources().getString(R.string.command_forward));
                    }
                    else {
                        result = false;
                    }
                    break;
                }
            case 10:
                {
                    commandListener = mCommandListener;
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        result = commandListener.onCommandLongClick(callbackArg_0, btnMute.getResources().getString(R.string.command_mute));
                    }
                    else {
                        result = false;
                    }
                    break;
                }
    }
    return result;
  }

  @Override
  public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mCommandListener into a local first, so the null check and the call see
        // the same reference even if setCommandListener runs in between.
        switch(sourceId) {
            case 1:
                {
                    dev.renlalin.wearliveboxremote.ui.SharedViewModel commandListener = mCommandListener;
                    boolean commandListenerJavaLangObjectNull = false;
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        // A click and a long click on the same button send the same command
                        // string; only the listener method that receives it differs.
                        commandListener.onCommandClick(callbackArg_0, btnPower.getResources().getString(R.string.command_power));
                    }
                    break;
                }
            case 3:
                {
                    dev.renlalin.wearliveboxremote.ui.SharedViewModel commandListener = mCommandListener;
                    boolean commandListenerJavaLangObjectNull = false;
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        commandListener.onCommandClick(callbackArg_0, btnRewind.getResources().getString(R.string.command_rewind));
                    }
                    break;
                }
            case 5:
                {
                    dev.renlalin.wearliveboxremote.ui.SharedViewModel commandListener = mCommandListener;
                    boolean commandListenerJavaLangObjectNull = false;
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        // Id 5 is play/pause's click listener, paired with long-click id 6 above.
                        commandListener.onCommandClick(callbackArg_0, btnPlayPause.getResources().getString(R.string.command_play_pause));
                    }
                    break;
                }
            case 7:
                {
                    dev.renlalin.wearliveboxremote.ui.SharedViewModel commandListener = mCommandListener;
                    boolean commandListenerJavaLangObjectNull = false;
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        commandListener.onCommandClick(callbackArg_0, btnForward.getResources().getString(R.string.command_forward));
                    }
                    break;
                }
            case 9:
                {
                    dev.renlalin.wearliveboxremote.ui.SharedViewModel commandListener = mCommandListener;
                    boolean commandListenerJavaLangObjectNull = false;
                    commandListenerJavaLangObjectNull = (commandListener) != (null);
                    if (commandListenerJavaLangObjectNull) {
                        commandListener.onCommandClick(callbackArg_0, btnMute.getResources().getString(R.string.command_mute));
                    }
                    break;
                }
        }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared together under the lock. A change that arrives during the
      // pass therefore sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // 0x2L is set by invalidateAll(): register the button listeners
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners pair up by id as created in the constructor: forward uses 7 and 8,
            // which match cases 7 and 8 in the callbacks.
            this.btnForward.setOnClickListener(mCallback7);
            this.btnForward.setOnLongClickListener(mCallback8);
            this.btnRewind.setOnClickListener(mCallback3);
            this.btnRewind.setOnLongClickListener(mCallback4);
            this.btnMute.setOnClickListener(mCallback9);
            this.btnMute.setOnLongClickListener(mCallback10);
            this.btnPlayPause.setOnClickListener(mCallback5);
            this.btnPlayPause.setOnLongClickListener(mCallback6);
            this.btnPower.setOnClickListener(mCallback1);
            this.btnPower.setOnLongClickListener(mCallback2);
        }
  }

}
