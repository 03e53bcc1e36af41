/*
 * Holds typed references to a voice recognition layout's views, a mic button, a SpeechView and
 * hint, status and result texts, and inflates that layout into a binding. A subclass sets each
 * non-null field once through the protected constructor. Both inflate paths end in inflateInternal
 * with no parent, leaving the caller to attach the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.boxremote.ui.voicereco.SpeechView;

public abstract class VoiceRecoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton micButton;

  @NonNull
  public final SpeechView speechView;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView resultText;

  protected VoiceRecoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton micButton, SpeechView speechView, AppCompatTextView hintText,
      AppCompatTextView statusText, AppCompatTextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.micButton = micButton;
    this.speechView = speechView;
    this.hintText = hintText;
    this.statusText = statusText;
    this.resultText = resultText;
  }

  @NonNull
  public static VoiceRecoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceRecoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VoiceRecoBinding>inflateInternal(inflater, 2131558484, null, false, component);
  }
}
